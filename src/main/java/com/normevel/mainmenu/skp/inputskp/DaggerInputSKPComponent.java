/*
 * Builds the object graph that hands InputSKPFragment its presenter. A Builder collects a
 * presenter module holding the view and a GisServiceComponent, and build() wires every provider
 * once in initialize. inject() then sets the fragment's presenter field. The four nested providers
 * forward to the GisServiceComponent on each get(), so Retrofit, shared preferences, the GIS
 * service and the scheduler come from that component and are not made here. No provider below is
 * wrapped in a cache, so each inject call builds a new presenter.
 */
package com.normevel.mainmenu.skp.inputskp;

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

public final class DaggerInputSKPComponent implements InputSKPComponent {
  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<InputSKPPresenter> inputSKPPresenterMembersInjector;

  private Provider<InputSKPContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<InputSKPPresenter> inputSKPPresenterProvider;

  private MembersInjector<InputSKPFragment> inputSKPFragmentMembersInjector;

  /**
   * The only constructor is private, so a component exists only through builder().build(), after
   * both inputs were checked.
   */
  private DaggerInputSKPComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it as an argument. For example,
   * getRetrofitProvider comes before errorUtilsMembersInjector, and all four presenter inputs come
   * before inputSKPPresenterProvider. Moving a line up would pass a still-null field into create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Retrofit is used only to fill ErrorUtils; the presenter never receives it directly.
    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    // Each ErrorUtils this factory makes is run through the members injector above, so it carries
    // the Retrofit from the service component.
    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    // These two providers fill the presenter's @Inject fields mErrorHandler and mSharedPreferences
    // after its constructor has run.
    this.inputSKPPresenterMembersInjector =
        InputSKPPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    // Returns the same view object that was passed into InputSKPPresenterModule, normally the
    // fragment being injected.
    this.provideViewProvider =
        InputSKPPresenterModule_ProvideViewFactory.create(builder.inputSKPPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    // Constructor arguments are view, service and scheduler in that order; the members injector
    // then adds the two field values.
    this.inputSKPPresenterProvider =
        InputSKPPresenter_Factory.create(
            inputSKPPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    this.inputSKPFragmentMembersInjector =
        InputSKPFragment_MembersInjector.create(inputSKPPresenterProvider);
  }

  /**
   * Each call asks the presenter provider afresh, so injecting the same fragment twice gives it a
   * second, separate presenter with its own subscriptions.
   */
  @Override
  public void inject(InputSKPFragment inputSKPFragment) {
    inputSKPFragmentMembersInjector.injectMembers(inputSKPFragment);
  }

  /**
   * Both setters must be called, in either order. Each setter rejects null at once, and build()
   * throws IllegalStateException naming the first missing part, checking the module before the
   * service component.
   */
  public static final class Builder {
    private InputSKPPresenterModule inputSKPPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    public InputSKPComponent build() {
      if (inputSKPPresenterModule == null) {
        throw new IllegalStateException(
            InputSKPPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInputSKPComponent(this);
    }

    public Builder inputSKPPresenterModule(InputSKPPresenterModule inputSKPPresenterModule) {
      this.inputSKPPresenterModule = Preconditions.checkNotNull(inputSKPPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * This wrapper and the three below call the component on every get() and throw
   * NullPointerException with the shown message if it returns null.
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
