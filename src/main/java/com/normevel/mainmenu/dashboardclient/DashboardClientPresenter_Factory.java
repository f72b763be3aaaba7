/*
 * Builds DashboardClientPresenter instances for the component. get() calls the annotated
 * constructor with the view, service and scheduler from their providers, then runs the members
 * injector on the new object to fill its field-injected dependencies. Nothing here caches the
 * result, so each get() produces a new presenter.
 */
package com.normevel.mainmenu.dashboardclient;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardClientPresenter_Factory
    implements Factory<DashboardClientPresenter> {
  /**
   * Fills the presenter's mErrorHandler and mSharedPreferences fields after construction.
   */
  private final MembersInjector<DashboardClientPresenter>
      dashboardClientPresenterMembersInjector;

  private final Provider<DashboardClientContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DashboardClientPresenter_Factory(
      MembersInjector<DashboardClientPresenter> dashboardClientPresenterMembersInjector,
      Provider<DashboardClientContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.dashboardClientPresenterMembersInjector = dashboardClientPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DashboardClientPresenter get() {
    // injectMembers runs the injector on the instance and returns that same instance. That
    // ordering is why the field-injected dependencies are unavailable inside the presenter's
    // constructor.
    return MembersInjectors.injectMembers(
        dashboardClientPresenterMembersInjector,
        new DashboardClientPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<DashboardClientPresenter> create(
      MembersInjector<DashboardClientPresenter> dashboardClientPresenterMembersInjector,
      Provider<DashboardClientContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new DashboardClientPresenter_Factory(
        dashboardClientPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
