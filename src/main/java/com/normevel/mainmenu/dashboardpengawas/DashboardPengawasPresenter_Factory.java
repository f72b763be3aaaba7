/*
 * Builds a new presenter on each get. It takes the view, service and scheduler provider from their
 * providers and passes them to the constructor. It then runs the members injector to set the
 * preferences and error handler before returning. Because of that order, the presenter's
 * constructor cannot use the injected fields, and callers of get receive a presenter that is
 * already complete.
 */
package com.normevel.mainmenu.dashboardpengawas;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardPengawasPresenter_Factory implements Factory<DashboardPengawasPresenter> {
  /**
   * Applied after construction to fill the fields the constructor does not take.
   */
  private final MembersInjector<DashboardPengawasPresenter> dashboardPengawasPresenterMembersInjector;
  private final Provider<DashboardPengawasContract.View> viewProvider;
  private final Provider<GisService> serviceProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DashboardPengawasPresenter_Factory(MembersInjector<DashboardPengawasPresenter> dashboardPengawasPresenterMembersInjector, Provider<DashboardPengawasContract.View> viewProvider, Provider<GisService> serviceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
    this.dashboardPengawasPresenterMembersInjector = dashboardPengawasPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DashboardPengawasPresenter get() {
    // No instance is cached, so two calls give two separate presenters, each with its own set of
    // requests.
    return MembersInjectors.injectMembers(
        dashboardPengawasPresenterMembersInjector,
        new DashboardPengawasPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<DashboardPengawasPresenter> create(MembersInjector<DashboardPengawasPresenter> dashboardPengawasPresenterMembersInjector, Provider<DashboardPengawasContract.View> viewProvider, Provider<GisService> serviceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
    return new DashboardPengawasPresenter_Factory(dashboardPengawasPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
