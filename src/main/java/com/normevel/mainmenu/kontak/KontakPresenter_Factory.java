/*
 * Creates a KontakPresenter on every get by pulling the view, GisService and scheduler provider
 * from their Providers and passing them to the constructor. No instance is cached, and unlike
 * RiwayatKomplainPresenter_Factory, no field injection follows.
 */
package com.normevel.mainmenu.kontak;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KontakPresenter_Factory implements Factory<KontakPresenter> {
  private final Provider<KontakContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public KontakPresenter_Factory(
      Provider<KontakContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KontakPresenter get() {
    // The providers are read in constructor argument order: view, then service, then scheduler.
    return new KontakPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }

  public static Factory<KontakPresenter> create(
      Provider<KontakContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new KontakPresenter_Factory(viewProvider, serviceProvider, schedulerProvider);
  }
}
