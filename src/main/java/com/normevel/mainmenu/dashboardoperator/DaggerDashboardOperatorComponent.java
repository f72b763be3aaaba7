/*
 * Builds the dependency graph for the operator dashboard fragment and injects it. The builder
 * requires a presenter module and a parent GisServiceComponent. initialize then links the
 * providers once, in dependency order. Retrofit from the parent feeds ErrorUtils, and ErrorUtils
 * is injected into the presenter together with SharedPreferences. The presenter is created from
 * the module's view, the GisService and the scheduler provider, and inject hands the fragment that
 * presenter provider plus SharedPreferences. Parent objects are fetched through small adapter
 * providers that call the parent's getter on each request and reject null.
 */
package com.normevel.mainmenu.dashboardoperator;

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

public final class DaggerDashboardOperatorComponent implements DashboardOperatorComponent {
  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<DashboardOperatorContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private MembersInjector<DashboardOperatorPresenter> dashboardOperatorPresenterMembersInjector;

  private Provider<DashboardOperatorPresenter> dashboardOperatorPresenterProvider;

  private MembersInjector<DashboardOperatorFragment> dashboardOperatorFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after both dependencies have been checked.
   */
  private DaggerDashboardOperatorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of steps matters: each create call takes providers assigned earlier, for example
   * ErrorUtils needs the Retrofit provider. Moving a line above the assignment it uses would pass
   * a null field in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    // ErrorUtils gets its Retrofit through member injection, and this injector is then handed to
    // ErrorUtils_Factory.
    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    // The presenter gets ErrorUtils and SharedPreferences as injected members, apart from the
    // values its factory passes in.
    this.dashboardOperatorPresenterMembersInjector =
        DashboardOperatorPresenter_MembersInjector.create(
            errorUtilsProvider, getSharedPreferencesProvider);

    this.provideViewProvider =
        DashboardOperatorPresenterModule_ProvideViewFactory.create(builder.dashboardOperatorPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    // The presenter factory combines the member injector with the module's view, the GisService
    // and the scheduler provider.
    this.dashboardOperatorPresenterProvider =
        DashboardOperatorPresenter_Factory.create(
            dashboardOperatorPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    // SharedPreferences reaches the graph twice, through the presenter's injector and the
    // fragment's injector, from the same parent-backed provider.
    this.dashboardOperatorFragmentMembersInjector =
        DashboardOperatorFragment_MembersInjector.create(
            dashboardOperatorPresenterProvider, getSharedPreferencesProvider);
  }

  @Override
  public void inject(DashboardOperatorFragment fragment) {
    // The providers are only read at injection time, so the parent component's getters run here
    // and not while the graph is being built.
    dashboardOperatorFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null at once, so a value that was never set only shows up at build time,
   * as an IllegalStateException naming its class.
   */
  public static final class Builder {
    private DashboardOperatorPresenterModule dashboardOperatorPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    public DashboardOperatorComponent build() {
      if (dashboardOperatorPresenterModule == null) {
        throw new IllegalStateException(
            DashboardOperatorPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDashboardOperatorComponent(this);
    }

    public Builder dashboardOperatorPresenterModule(
        DashboardOperatorPresenterModule dashboardOperatorPresenterModule) {
      this.dashboardOperatorPresenterModule =
          Preconditions.checkNotNull(dashboardOperatorPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Wraps one getter of the parent component. Each get calls the getter again and throws a
   * NullPointerException with the given message if it returns null.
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
   * Same pattern as the Retrofit adapter, serving SharedPreferences to both injectors.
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
