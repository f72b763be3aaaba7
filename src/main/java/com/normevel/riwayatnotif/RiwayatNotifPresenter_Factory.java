/*
 * Builds a new presenter on each get call. It draws the view, service and scheduler provider from
 * their providers and passes them to the constructor. It then runs the members injector, which
 * sets the injected fields and calls setupListeners. Until injectMembers returns, the presenter's
 * error handler and preferences fields are unset.
 */
package com.normevel.riwayatnotif;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RiwayatNotifPresenter_Factory implements Factory<RiwayatNotifPresenter> {
  private final MembersInjector<RiwayatNotifPresenter> riwayatNotifPresenterMembersInjector;

  private final Provider<RiwayatNotifContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public RiwayatNotifPresenter_Factory(
      MembersInjector<RiwayatNotifPresenter> riwayatNotifPresenterMembersInjector,
      Provider<RiwayatNotifContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.riwayatNotifPresenterMembersInjector = riwayatNotifPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RiwayatNotifPresenter get() {
    // Field injection runs after construction, so the constructor must not use mErrorHandler or
    // mSharedPreferences.
    return MembersInjectors.injectMembers(
        riwayatNotifPresenterMembersInjector,
        new RiwayatNotifPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  /**
   * Only wraps the four providers; nothing is resolved until get is called.
   */
  public static Factory<RiwayatNotifPresenter> create(
      MembersInjector<RiwayatNotifPresenter> riwayatNotifPresenterMembersInjector,
      Provider<RiwayatNotifContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new RiwayatNotifPresenter_Factory(
        riwayatNotifPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
