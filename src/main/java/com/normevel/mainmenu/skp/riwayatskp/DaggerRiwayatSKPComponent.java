/*
 * Builds the object graph for the history screen. A RiwayatSKPFragment receives a
 * RiwayatSKPPresenter whose view comes from RiwayatSKPPresenterModule, and whose service,
 * schedulers, shared preferences and Retrofit come from the parent GisServiceComponent.
 * Builder.build checks that both dependencies are set, the constructor creates every provider once
 * in initialize, and inject then asks the fragment injector for a presenter. None of these
 * providers is wrapped in a scoping cache, so nothing here holds one presenter across injections.
 */
package com.normevel.mainmenu.skp.riwayatskp;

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

@SuppressWarnings("unchecked")
public final class DaggerRiwayatSKPComponent implements RiwayatSKPComponent {
  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<RiwayatSKPPresenter> riwayatSKPPresenterMembersInjector;

  private Provider<RiwayatSKPContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<RiwayatSKPPresenter> riwayatSKPPresenterProvider;

  private MembersInjector<RiwayatSKPFragment> riwayatSKPFragmentMembersInjector;

  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Reached only through Builder.build, after both dependencies have passed their null checks.
   */
  private DaggerRiwayatSKPComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it as an argument: Retrofit before the
   * ErrorUtils injector, ErrorUtils before the presenter injector, and the presenter provider
   * before the fragment injector. The nested adapters call into gisServiceComponent only when get
   * is invoked, not here.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    // The ErrorUtils provider carries the members injector, and through it the Retrofit provider.
    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    // Covers the presenter's field-injected mErrorHandler and mSharedPreferences, which are
    // separate from its constructor arguments.
    this.riwayatSKPPresenterMembersInjector =
        RiwayatSKPPresenter_MembersInjector.create(errorUtilsProvider, getSharedPreferencesProvider);

    this.provideViewProvider =
        RiwayatSKPPresenterModule_ProvideViewFactory.create(builder.riwayatSKPPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    // Takes the field injector plus the three constructor arguments, in the constructor's order:
    // view, service, schedulers.
    this.riwayatSKPPresenterProvider =
        RiwayatSKPPresenter_Factory.create(
            riwayatSKPPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    this.riwayatSKPFragmentMembersInjector =
        RiwayatSKPFragment_MembersInjector.create(riwayatSKPPresenterProvider);
  }

  @Override
  public void inject(RiwayatSKPFragment riwayatsSKPFragment) {
    riwayatSKPFragmentMembersInjector.injectMembers(riwayatsSKPFragment);
  }

  public static final class Builder {
    private RiwayatSKPPresenterModule riwayatSKPPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both setters must be called before build; a missing one throws IllegalStateException that
     * names the missing class.
     */
    public RiwayatSKPComponent build() {
      if (riwayatSKPPresenterModule == null) {
        throw new IllegalStateException(
            RiwayatSKPPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRiwayatSKPComponent(this);
    }

    public Builder riwayatSKPPresenterModule(RiwayatSKPPresenterModule riwayatSKPPresenterModule) {
      // checkNotNull rejects a null module at once, so build's checks only catch a setter that was
      // never called.
      this.riwayatSKPPresenterModule = Preconditions.checkNotNull(riwayatSKPPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Turns the parent's getRetrofit into a Provider: the parent is called on every get, and a null
   * result throws NullPointerException with the quoted message.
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
          gisServiceComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for SharedPreferences, used by the presenter's field injection.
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
          gisServiceComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the GisService passed to the presenter constructor.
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
          gisServiceComponent.getGisService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the scheduler provider passed to the presenter constructor.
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
