/*
 * Builds RiwayatKomplainPresenter instances. get pulls the view, GisService and scheduler provider
 * from their Providers, passes them to the presenter constructor, and then hands the new object to
 * the members injector to fill its injected fields. Nothing is cached, so each get call yields a
 * new presenter and asks every provider again.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RiwayatKomplainPresenter_Factory implements Factory<RiwayatKomplainPresenter> {
  private final MembersInjector<RiwayatKomplainPresenter> riwayatKomplainPresenterMembersInjector;

  private final Provider<RiwayatKomplainContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public RiwayatKomplainPresenter_Factory(
      MembersInjector<RiwayatKomplainPresenter> riwayatKomplainPresenterMembersInjector,
      Provider<RiwayatKomplainContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.riwayatKomplainPresenterMembersInjector = riwayatKomplainPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RiwayatKomplainPresenter get() {
    // Constructor injection runs first and field injection second, so mErrorHandler and
    // mSharedPreferences are still unset while the presenter constructor runs.
    // MembersInjectors.injectMembers returns the same instance once it is filled.
    return MembersInjectors.injectMembers(
        riwayatKomplainPresenterMembersInjector,
        new RiwayatKomplainPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static entry point a component uses for wiring; it only stores the four providers and resolves
   * nothing until get is called.
   */
  public static Factory<RiwayatKomplainPresenter> create(
      MembersInjector<RiwayatKomplainPresenter> riwayatKomplainPresenterMembersInjector,
      Provider<RiwayatKomplainContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new RiwayatKomplainPresenter_Factory(
        riwayatKomplainPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
