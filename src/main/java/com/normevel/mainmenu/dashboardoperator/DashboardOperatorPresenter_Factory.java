/*
 * Builds DashboardOperatorPresenter instances for Dagger in two stages. get() first calls the
 * constructor with the view, GisService and scheduler provider taken from their providers. It then
 * hands the new object to the members injector, which fills the presenter's remaining injected
 * fields. The static create method only wraps the four collaborators into a factory. Because field
 * injection runs after the constructor returns, the constructor cannot rely on the injected fields
 * yet.
 */
package com.normevel.mainmenu.dashboardoperator;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardOperatorPresenter_Factory
    implements Factory<DashboardOperatorPresenter> {
  /**
   * Applies field injection after construction; the members injector decides which fields it sets.
   */
  private final MembersInjector<DashboardOperatorPresenter>
      dashboardOperatorPresenterMembersInjector;

  private final Provider<DashboardOperatorContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DashboardOperatorPresenter_Factory(
      MembersInjector<DashboardOperatorPresenter> dashboardOperatorPresenterMembersInjector,
      Provider<DashboardOperatorContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.dashboardOperatorPresenterMembersInjector = dashboardOperatorPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DashboardOperatorPresenter get() {
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers are scoped, not on this factory.
    return MembersInjectors.injectMembers(
        dashboardOperatorPresenterMembersInjector,
        new DashboardOperatorPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<DashboardOperatorPresenter> create(
      MembersInjector<DashboardOperatorPresenter> dashboardOperatorPresenterMembersInjector,
      Provider<DashboardOperatorContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new DashboardOperatorPresenter_Factory(
        dashboardOperatorPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
