/*
 * Wires the object graph for the operator screen. A Builder collects an OperatorPresenterModule
 * and a GisServiceComponent, and build() passes them to initialize(), which chains the providers
 * and injectors together once. Retrofit, SharedPreferences, GisService and the scheduler provider
 * are fetched lazily from the parent component through small adapter classes. Retrofit feeds
 * ErrorUtils, which together with SharedPreferences feeds the presenter's field injection, and the
 * presenter provider feeds the activity injector. inject(OperatorActivity) is the only entry point
 * and is what finally triggers those gets.
 */
package com.normevel.operator;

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

public final class DaggerOperatorComponent implements OperatorComponent {
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private MembersInjector<OperatorPresenter> operatorPresenterMembersInjector;

  private Provider<OperatorContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<OperatorPresenter> operatorPresenterProvider;

  private MembersInjector<OperatorActivity> operatorActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerOperatorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is built from providers assigned above it, and moving a line below
   * its consumer would pass a still-null field into create(). Nothing is fetched from the parent
   * here; the adapters only hold the component reference until get() is called.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    // ErrorUtils_Factory is given only this injector, so Retrofit reaches ErrorUtils through field
    // injection.
    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    this.operatorPresenterMembersInjector =
        OperatorPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    // The view comes from the module instance handed to the builder, which OperatorActivity builds
    // around its OperatorFragment.
    this.provideViewProvider =
        OperatorPresenterModule_ProvideViewFactory.create(builder.operatorPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    // Not wrapped in any caching provider, so every get() on it goes straight to
    // OperatorPresenter_Factory.
    this.operatorPresenterProvider =
        OperatorPresenter_Factory.create(
            operatorPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    this.operatorActivityMembersInjector =
        OperatorActivity_MembersInjector.create(operatorPresenterProvider);
  }

  @Override
  public void inject(OperatorActivity operatorActivity) {
    // This is the first point at which any provider above is asked for an object.
    operatorActivityMembersInjector.injectMembers(operatorActivity);
  }

  /**
   * Both setters reject null at once, and build() throws IllegalStateException for any input left
   * unset, so a component is only made with both present.
   */
  public static final class Builder {
    private OperatorPresenterModule operatorPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    public OperatorComponent build() {
      if (operatorPresenterModule == null) {
        throw new IllegalStateException(
            OperatorPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOperatorComponent(this);
    }

    public Builder operatorPresenterModule(OperatorPresenterModule operatorPresenterModule) {
      this.operatorPresenterModule = Preconditions.checkNotNull(operatorPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Turns the parent's getSharedPreferences() into a Provider. It calls the parent on each get()
   * and throws NullPointerException with this message if the parent returns null.
   */
  private static class com_normevel_data_source_GisServiceComponent_getSharedPreferences
      implements Provider<SharedPreferences> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getSharedPreferences(
        GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for Retrofit, which is used only to inject ErrorUtils.
   */
  private static class com_normevel_data_source_GisServiceComponent_getRetrofit
      implements Provider<Retrofit> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getRetrofit(
        GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the GisService passed to the presenter's constructor.
   */
  private static class com_normevel_data_source_GisServiceComponent_getGisService
      implements Provider<GisService> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getGisService(
        GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = gisServiceComponent;
    }

    @Override
    public GisService get() {
      return Preconditions.checkNotNull(
          gisServiceComponent.getGisService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the scheduler provider passed to the presenter's constructor.
   */
  private static class com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider
      implements Provider<BaseSchedulerProvider> {
    private final GisServiceComponent gisServiceComponent;

    com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
        GisServiceComponent gisServiceComponent) {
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
