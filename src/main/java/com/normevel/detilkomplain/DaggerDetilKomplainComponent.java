/*
 * Builds the object graph for the complaint detail screen and injects a presenter into the
 * activity. A Builder collects a presenter module and a GisServiceComponent, and build checks that
 * both were set. initialize then chains providers in dependency order: adapters pull Retrofit,
 * SharedPreferences, GisService and the scheduler provider out of the GisServiceComponent, and an
 * ErrorUtils provider and the presenter member injector are built on top of them. The presenter
 * factory combines those with the view from the module, and inject hands the activity to the last
 * link in that chain.
 */
package com.normevel.detilkomplain;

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

public final class DaggerDetilKomplainComponent implements DetilKomplainComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<DetilKomplainPresenter> detilKomplainPresenterMembersInjector;

  private Provider<DetilKomplainContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<DetilKomplainPresenter> detilKomplainPresenterProvider;

  private MembersInjector<DetilKomplainActivity> detilKomplainActivityMembersInjector;

  private DaggerDetilKomplainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers created on earlier lines, so a provider wired before its inputs
   * would capture a null field. Nothing here calls get(), so no dependency is fetched until inject
   * runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRetrofitProvider = new RetrofitProvider(builder.gisServiceComponent);
    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);
    // The ErrorUtils factory receives the member injector that supplies Retrofit, and the
    // presenter injector below takes this provider as the source of its error handler.
    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);
    this.getSharedPreferencesProvider =
        new SharedPreferencesProvider(builder.gisServiceComponent);
    this.detilKomplainPresenterMembersInjector =
        DetilKomplainPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);
    // The view comes from the module passed to the builder, which the activity constructs around
    // its fragment.
    this.provideViewProvider =
        DetilKomplainPresenterModule_ProvideViewFactory.create(
            builder.detilKomplainPresenterModule);
    this.getGisServiceProvider = new GisServiceProvider(builder.gisServiceComponent);
    this.getBaseSchedulerProvider = new BaseSchedulerProviderSource(builder.gisServiceComponent);
    this.detilKomplainPresenterProvider =
        DetilKomplainPresenter_Factory.create(
            detilKomplainPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);
    this.detilKomplainActivityMembersInjector =
        DetilKomplainActivity_MembersInjector.create(detilKomplainPresenterProvider);
  }

  @Override
  public void inject(DetilKomplainActivity activity) {
    // Every call goes through the presenter provider again, so each injected activity gets the
    // result of a separate get() call.
    detilKomplainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DetilKomplainPresenterModule detilKomplainPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one fails here with an IllegalStateException naming
     * its type instead of failing later during injection.
     */
    public DetilKomplainComponent build() {
      if (detilKomplainPresenterModule == null) {
        throw new IllegalStateException(
            DetilKomplainPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetilKomplainComponent(this);
    }

    public Builder detilKomplainPresenterModule(
        DetilKomplainPresenterModule detilKomplainPresenterModule) {
      // checkNotNull rejects null at once, so build's null check only catches a setter that was
      // never called.
      this.detilKomplainPresenterModule = Preconditions.checkNotNull(detilKomplainPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Adapts one GisServiceComponent accessor to a Provider: each get() asks the component again and
   * throws a NullPointerException with the given message if it returns null. The three classes
   * below follow the same pattern for the other accessors.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final GisServiceComponent gisServiceComponent;

    RetrofitProvider(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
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
          gisServiceComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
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
          gisServiceComponent.getGisService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BaseSchedulerProviderSource implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    BaseSchedulerProviderSource(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public BaseSchedulerProvider get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
