/*
 * Wires DashboardClientFragment. Adapter providers expose the Retrofit, SharedPreferences,
 * GisService and scheduler provider of the parent GisServiceComponent. ErrorUtils and a
 * DashboardClientPresenter factory are built on top of those providers, and the presenter factory
 * feeds the fragment's members injector. The Builder must receive both the presenter module and
 * the parent component before build(). initialize() then creates each provider once, in dependency
 * order. No provider here is wrapped in a caching scope.
 */
package com.normevel.mainmenu.dashboardclient;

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

public final class DaggerDashboardClientComponent implements DashboardClientComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  private Provider<ErrorUtils> errorUtilsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private MembersInjector<DashboardClientPresenter> dashboardClientPresenterMembersInjector;

  private Provider<DashboardClientContract.View> provideViewProvider;

  private Provider<GisService> getGisServiceProvider;

  private Provider<BaseSchedulerProvider> getBaseSchedulerProvider;

  private Provider<DashboardClientPresenter> dashboardClientPresenterProvider;

  private MembersInjector<DashboardClientFragment> dashboardClientFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already ensured both
   * dependencies are set before initialize() reads them.
   */
  private DaggerDashboardClientComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters: each field is built from ones assigned above it. For example,
    // errorUtilsProvider needs errorUtilsMembersInjector, which needs getRetrofitProvider. Moving
    // a line above its inputs would pass a null provider into a factory.
    this.getRetrofitProvider =
        new com_normevel_data_source_GisServiceComponent_getRetrofit(builder.gisServiceComponent);

    this.errorUtilsMembersInjector = ErrorUtils_MembersInjector.create(getRetrofitProvider);

    this.errorUtilsProvider = ErrorUtils_Factory.create(errorUtilsMembersInjector);

    this.getSharedPreferencesProvider =
        new com_normevel_data_source_GisServiceComponent_getSharedPreferences(
            builder.gisServiceComponent);

    // The presenter's field injector is fed the ErrorUtils and SharedPreferences providers built
    // above.
    this.dashboardClientPresenterMembersInjector =
        DashboardClientPresenter_MembersInjector.create(
            errorUtilsProvider, getSharedPreferencesProvider);

    this.provideViewProvider =
        DashboardClientPresenterModule_ProvideViewFactory.create(
            builder.dashboardClientPresenterModule);

    this.getGisServiceProvider =
        new com_normevel_data_source_GisServiceComponent_getGisService(builder.gisServiceComponent);

    this.getBaseSchedulerProvider =
        new com_normevel_data_source_GisServiceComponent_getBaseSchedulerProvider(
            builder.gisServiceComponent);

    // Combines the field injector with the view, service and scheduler providers. The arguments
    // must stay in this order to match the create signature.
    this.dashboardClientPresenterProvider =
        DashboardClientPresenter_Factory.create(
            dashboardClientPresenterMembersInjector,
            provideViewProvider,
            getGisServiceProvider,
            getBaseSchedulerProvider);

    this.dashboardClientFragmentMembersInjector =
        DashboardClientFragment_MembersInjector.create(dashboardClientPresenterProvider);
  }

  @Override
  public void inject(DashboardClientFragment dashboardFragment) {
    dashboardClientFragmentMembersInjector.injectMembers(dashboardFragment);
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build() throws
   * IllegalStateException naming the missing class, so a half-configured component is never
   * created.
   */
  public static final class Builder {
    private DashboardClientPresenterModule dashboardClientPresenterModule;

    private GisServiceComponent gisServiceComponent;

    private Builder() {}

    public DashboardClientComponent build() {
      if (dashboardClientPresenterModule == null) {
        throw new IllegalStateException(
            DashboardClientPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (gisServiceComponent == null) {
        throw new IllegalStateException(
            GisServiceComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDashboardClientComponent(this);
    }

    /**
     * Returns this for chaining. Calling it twice keeps the last module passed.
     */
    public Builder dashboardClientPresenterModule(
        DashboardClientPresenterModule dashboardClientPresenterModule) {
      this.dashboardClientPresenterModule =
          Preconditions.checkNotNull(dashboardClientPresenterModule);
      return this;
    }

    public Builder gisServiceComponent(GisServiceComponent gisServiceComponent) {
      this.gisServiceComponent = Preconditions.checkNotNull(gisServiceComponent);
      return this;
    }
  }

  /**
   * Each adapter wraps the parent component and checks on every get() that the exposed object is
   * non-null. The parent is only queried then, not at build time, so a null shows up on first use.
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

  /**
   * In this component only the ErrorUtils members injector consumes this Retrofit.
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
}
