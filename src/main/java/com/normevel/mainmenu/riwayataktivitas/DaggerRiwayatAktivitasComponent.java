/*
 * Builds the dependency graph for the three activity history fragments. The Builder collects a
 * RiwayatAktivitasPresenterModule and a GisServiceComponent, and build refuses to proceed unless
 * both are set. The constructor then creates every provider and injector once, in dependency
 * order. Retrofit, SharedPreferences, GisService and the scheduler come from the parent component
 * through small adapter providers, while the view comes from the module. ErrorUtils is built on
 * Retrofit, the presenter on the view, service, scheduler, ErrorUtils and SharedPreferences, and
 * each fragment injector receives the presenter provider plus SharedPreferences.
 */
package com.normevel.mainmenu.riwayataktivitas;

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

public final class DaggerRiwayatAktivitasComponent implements RiwayatAktivitasComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<RiwayatAktivitasPresenter> riwayatAktivitasPresenterMembersInjector;

  private Provider<RiwayatAktivitasContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<RiwayatAktivitasPresenter> riwayatAktivitasPresenterProvider;

  private MembersInjector<RiwayatAktivitasSelesaiFragment>
      riwayatAktivitasSelesaiFragmentMembersInjector;

  private MembersInjector<RiwayatAktivitasTundaFragment> riwayatAktivitasTundaFragmentMembersInjector;

  private MembersInjector<RiwayatAktivitasPeriksaFragment>
      riwayatAktivitasPeriksaFragmentMembersInjector;

  private DaggerRiwayatAktivitasComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is passed to later factories as soon as it is assigned, so moving an
   * assignment below its first use would hand a field that is still null to that factory.
   */
  private void initialize(final Builder builder) {

    // The parent component is not queried here; getRetrofit runs only when this provider's get is
    // called during injection.
    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(
            builder.gisServiceComponent);

    // ErrorUtils receives Retrofit through its members injector, and the factory is given that
    // injector rather than the Retrofit provider itself.
    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    this.riwayatAktivitasPresenterMembersInjector =
        RiwayatAktivitasPresenter_MembersInjector.create(
            errorUtilsProvider, getSharedPreferencesProvider);

    this.provideViewProvider =
        RiwayatAktivitasPresenterModule_ProvideViewFactory.create(
            builder.riwayatAktivitasPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    // The presenter factory combines the injector for ErrorUtils and SharedPreferences with the
    // view, GisService and scheduler providers.
    this.riwayatAktivitasPresenterProvider =
        RiwayatAktivitasPresenter_Factory.create(
            riwayatAktivitasPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    // All three fragment injectors share this one presenter provider, and no scoping wrapper is
    // applied here; whether fragments share a presenter rests on that factory.
    this.riwayatAktivitasSelesaiFragmentMembersInjector =
        RiwayatAktivitasSelesaiFragment_MembersInjector.create(
            riwayatAktivitasPresenterProvider, getSharedPreferencesProvider);

    this.riwayatAktivitasTundaFragmentMembersInjector =
        RiwayatAktivitasTundaFragment_MembersInjector.create(
            riwayatAktivitasPresenterProvider, getSharedPreferencesProvider);

    this.riwayatAktivitasPeriksaFragmentMembersInjector =
        RiwayatAktivitasPeriksaFragment_MembersInjector.create(
            riwayatAktivitasPresenterProvider, getSharedPreferencesProvider);
  }

  /**
   * Each overload is picked by the argument's static type and simply delegates to that fragment's
   * injector.
   */
  @Override
  public void inject(RiwayatAktivitasSelesaiFragment fragment) {
    riwayatAktivitasSelesaiFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RiwayatAktivitasTundaFragment fragment) {
    riwayatAktivitasTundaFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RiwayatAktivitasPeriksaFragment fragment) {
    riwayatAktivitasPeriksaFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both fields start null and each setter rejects null, so a component that build returns always
   * holds both dependencies.
   */
  public static final class Builder {
    private RiwayatAktivitasPresenterModule riwayatAktivitasPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * For example, builder().gisServiceComponent(c).build() without a module throws
     * IllegalStateException naming the module's canonical class name.
     */
    public RiwayatAktivitasComponent build() {
      if (riwayatAktivitasPresenterModule == null) {
        throw new IllegalStateException(
            RiwayatAktivitasPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRiwayatAktivitasComponent(this);
    }

    public Builder riwayatAktivitasPresenterModule(
        RiwayatAktivitasPresenterModule riwayatAktivitasPresenterModule) {
      this.riwayatAktivitasPresenterModule = Preconditions.checkNotNull(riwayatAktivitasPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Each of the four adapter classes keeps the parent component and calls its matching accessor on
   * every get. A null result is turned into a NullPointerException carrying the message shown.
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
          gisServiceComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
