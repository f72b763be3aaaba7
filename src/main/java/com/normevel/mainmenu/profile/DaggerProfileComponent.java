/*
 * Builds the object graph that fills ProfileFragment's injected fields. A Builder collects a
 * ProfilePresenterModule and a GisServiceComponent. The constructor wires the providers once in
 * initialize, and inject then hands the fragment to a members injector that asks those providers
 * for a ProfilePresenter and SharedPreferences. Retrofit, GisService, the scheduler provider and
 * SharedPreferences are read from the GisServiceComponent through small delegating providers,
 * while the view comes from the module. No provider here caches its result, so every injection
 * builds a new presenter.
 */
package com.normevel.mainmenu.profile;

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

public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<ProfileContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * component, so initialize can read both builder fields without null checks.
   */
  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Steps run in dependency order. Each provider must be assigned before the create call that
    // takes it, or that call would capture a still-null field and fail on the first get. Retrofit
    // feeds the ErrorUtils injector, ErrorUtils feeds the presenter's injector, and the presenter
    // feeds the fragment's injector.
    this.getRetrofitProvider = new RetrofitProvider(builder.gisServiceComponent);
    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);
    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);
    this.profilePresenterMembersInjector =
        ProfilePresenter_MembersInjector.create(errorUtilsProvider);
    this.provideViewProvider =
        ProfilePresenterModule_ProvideViewFactory.create(builder.profilePresenterModule);
    this.getGisServiceProvider = new GisServiceProvider(builder.gisServiceComponent);
    this.getBaseSchedulerProvider = new BaseSchedulerProviderProvider(builder.gisServiceComponent);
    // The presenter factory gets the view, service and scheduler providers for its constructor,
    // and the members injector for fields set after construction.
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            profilePresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);
    this.getSharedPreferencesProvider = new SharedPreferencesProvider(builder.gisServiceComponent);
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(profilePresenterProvider, getSharedPreferencesProvider);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    // Each call resolves the whole chain afresh, so injecting twice gives the fragment two
    // separate ProfilePresenter instances.
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  public static final class Builder {
    private ProfilePresenterModule profilePresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both parts are required, and the module is checked first. For example, build() with only
     * gisServiceComponent set throws IllegalStateException with
     * "com.normevel.mainmenu.profile.ProfilePresenterModule must be set".
     */
    public ProfileComponent build() {
      if (profilePresenterModule == null) {
        throw new IllegalStateException(
            ProfilePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profilePresenterModule(ProfilePresenterModule profilePresenterModule) {
      // Null is rejected here with a NullPointerException, so the null check in build only catches
      // a setter that was never called.
      this.profilePresenterModule = Preconditions.checkNotNull(profilePresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * These delegating providers call the GisServiceComponent on every get rather than once at build
   * time. They turn a null result into a NullPointerException with the given message instead of
   * passing null into the graph.
   */
  private static class BaseSchedulerProviderProvider implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    BaseSchedulerProviderProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getBaseSchedulerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GisServiceProvider implements Provider<GisService> {
    private final GisServiceComponent gisServiceComponent;

    GisServiceProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public GisService get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getGisService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final GisServiceComponent gisServiceComponent;

    RetrofitProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final GisServiceComponent gisServiceComponent;

    SharedPreferencesProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
