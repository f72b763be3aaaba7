/*
 * Wires a MainActivity to its dependencies. The Builder must receive both a
 * MainMenuPresenterModule and a GisServiceComponent, and build then runs initialize. initialize
 * chains providers: Retrofit feeds ErrorUtils; ErrorUtils and shared preferences feed presenter
 * member injection; that injector plus the view, GIS service and schedulers feed the presenter
 * factory. inject hands a MainActivity to the resulting members injector, which sets its presenter
 * and shared preferences. Everything taken from GisServiceComponent goes through small adapter
 * providers that call the component on each get and reject null results.
 */
package com.normevel.mainmenu;

import android.content.SharedPreferences;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.ErrorUtils_Factory;
import com.normevel.util.ErrorUtils_MembersInjector;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMainMenuComponent implements MainMenuComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector;

  private Provider<MainMenuContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<MainMenuPresenter> mainMenuPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider is built from fields assigned above it. Moving
   * a line above its inputs would pass a still-null field into create. The adapter providers built
   * here do not call the GisServiceComponent until their get is invoked.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new GisServiceComponentGetRetrofitProvider(builder.gisServiceComponent);
    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);
    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);
    this.getSharedPreferencesProvider =
        new GisServiceComponentGetSharedPreferencesProvider(builder.gisServiceComponent);
    this.mainMenuPresenterMembersInjector =
        MainMenuPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);
    this.provideViewProvider =
        MainMenuPresenterModule_ProvideViewFactory.create(builder.mainMenuPresenterModule);
    this.getGisServiceProvider =
        new GisServiceComponentGetGisServiceProvider(builder.gisServiceComponent);
    this.getBaseSchedulerProvider =
        new GisServiceComponentGetBaseSchedulerProviderProvider(builder.gisServiceComponent);
    this.mainMenuPresenterProvider =
        MainMenuPresenter_Factory.create(
            mainMenuPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);
    // The activity injector reuses the same shared-preferences provider that presenter member
    // injection uses, so both read from GisServiceComponent.getSharedPreferences.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainMenuPresenterProvider, getSharedPreferencesProvider);
  }

  @Override
  public void inject(MainActivity target) {
    // Fills the activity's fields. A null returned by the dependency component surfaces here as a
    // NullPointerException thrown by the adapter providers.
    mainActivityMembersInjector.injectMembers(target);
  }

  /**
   * Collects the two required inputs. The setters reject null immediately, and build rejects a
   * missing input with an IllegalStateException naming the missing type, so a component never
   * exists without both.
   */
  public static final class Builder {
    private MainMenuPresenterModule mainMenuPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    public MainMenuComponent build() {
      if (mainMenuPresenterModule == null) {
        throw new IllegalStateException(
            MainMenuPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainMenuComponent(this);
    }

    public Builder mainMenuPresenterModule(MainMenuPresenterModule mainMenuPresenterModule) {
      this.mainMenuPresenterModule = Preconditions.checkNotNull(mainMenuPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Adapts GisServiceComponent.getRetrofit to a Provider. It holds no cached value, so each get
   * asks the component again, and a null result throws NullPointerException with the given
   * message. The three classes below follow the same pattern for shared preferences, the GIS
   * service and the scheduler provider.
   */
  private static class GisServiceComponentGetRetrofitProvider implements Provider<Retrofit> {
    private final GisServiceComponent gisServiceComponent;

    GisServiceComponentGetRetrofitProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GisServiceComponentGetSharedPreferencesProvider
      implements Provider<SharedPreferences> {
    private final GisServiceComponent gisServiceComponent;

    GisServiceComponentGetSharedPreferencesProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GisServiceComponentGetGisServiceProvider implements Provider<GisService> {
    private final GisServiceComponent gisServiceComponent;

    GisServiceComponentGetGisServiceProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public GisService get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getGisService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GisServiceComponentGetBaseSchedulerProviderProvider
      implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    GisServiceComponentGetBaseSchedulerProviderProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getBaseSchedulerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
