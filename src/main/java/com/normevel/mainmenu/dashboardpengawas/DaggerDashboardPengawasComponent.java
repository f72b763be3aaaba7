/*
 * Builds the dependency graph for DashboardPengawasFragment from two inputs supplied to the
 * Builder: a GisServiceComponent and a DashboardPengawasPresenterModule. build() refuses to run
 * unless both are set, then initialize() links providers in order. SharedPreferences, Retrofit,
 * GisService and the scheduler come from the component, ErrorUtils is made with Retrofit injected,
 * and the presenter is made from its members injector, the module's view, the service and the
 * scheduler. inject() hands the fragment both the SharedPreferences and presenter providers.
 */
package com.normevel.mainmenu.dashboardpengawas;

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

public final class DaggerDashboardPengawasComponent implements DashboardPengawasComponent {
  /**
   * All of these are assigned once in initialize and only read afterwards by inject.
   */
  private Provider<SharedPreferences> getSharedPreferencesProvider;
  private Provider<Retrofit> getRetrofitProvider;
  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;
  private Provider<ErrorUtils> errorUtilsProvider;
  private MembersInjector<DashboardPengawasPresenter> dashboardPengawasPresenterMembersInjector;
  private Provider<DashboardPengawasContract.View> provideViewProvider;
  private Provider<GisService> getGisServiceProvider;
  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;
  private Provider<DashboardPengawasPresenter> dashboardPengawasPresenterProvider;
  private MembersInjector<DashboardPengawasFragment> dashboardPengawasFragmentMembersInjector;

  private DaggerDashboardPengawasComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider objects passed to it at creation, so the order matters:
   * errorUtilsProvider needs errorUtilsMembersInjector, which needs getRetrofitProvider, and a
   * reordered line would capture a still-null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These component-backed providers share builder.gisServiceComponent and call it only when
    // get() runs, not here.
    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector =
        ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider =
        ErrorUtils_Factory.create(errorUtilsMembersInjector);

    // The presenter's members injector receives ErrorUtils and SharedPreferences; it is passed to
    // the presenter factory below, apart from the view, service and scheduler providers.
    this.dashboardPengawasPresenterMembersInjector =
        DashboardPengawasPresenter_MembersInjector.create(
            errorUtilsProvider, getSharedPreferencesProvider);

    // The view comes from the module instance given to the Builder.
    this.provideViewProvider =
        DashboardPengawasPresenterModule_ProvideViewFactory.create(
            builder.dashboardPengawasPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    this.dashboardPengawasPresenterProvider =
        DashboardPengawasPresenter_Factory.create(
            dashboardPengawasPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    // The fragment receives the presenter through its provider, so building the presenter chain
    // waits until inject is called.
    this.dashboardPengawasFragmentMembersInjector =
        DashboardPengawasFragment_MembersInjector.create(
            getSharedPreferencesProvider, dashboardPengawasPresenterProvider);
  }

  /**
   * Fills the fragment's injected members through the injector set up in initialize.
   */
  @Override
  public void inject(DashboardPengawasFragment dashboardPengawasFragment) {
    dashboardPengawasFragmentMembersInjector.injectMembers(dashboardPengawasFragment);
  }

  public static final class Builder {
    private DashboardPengawasPresenterModule dashboardPengawasPresenterModule;
    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing module throws IllegalStateException with
     * "com.normevel.mainmenu.dashboardpengawas.DashboardPengawasPresenterModule must be set", and
     * the component is checked the same way.
     */
    public DashboardPengawasComponent build() {
      if (dashboardPengawasPresenterModule == null) {
        throw new IllegalStateException(
            DashboardPengawasPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDashboardPengawasComponent(this);
    }

    /**
     * A null argument fails at once in checkNotNull rather than later in build; returning this
     * allows chained calls.
     */
    public Builder dashboardPengawasPresenterModule(
        DashboardPengawasPresenterModule dashboardPengawasPresenterModule) {
      this.dashboardPengawasPresenterModule =
          Preconditions.checkNotNull(dashboardPengawasPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to the component's getRetrofit and throws NullPointerException with the
   * given message if that returns null.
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
   * Same forwarding for getGisService, with the same null rejection.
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
   * Same forwarding for getBaseSchedulerProvider, with the same null rejection.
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

  /**
   * Same forwarding for getSharedPreferences; this provider is shared by both the presenter and
   * the fragment injectors.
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
}
