/*
 * Builds a LokasiPresenter from three providers, then passes it through a members injector before
 * handing it out. create and the constructor only store the four dependencies. The work happens in
 * get, which pulls the view, GIS service and scheduler provider, calls the constructor, and then
 * runs member injection, so any setup done there sees a fully constructed presenter.
 */
package com.normevel.lokasi;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LokasiPresenter_Factory implements Factory<LokasiPresenter> {
  private final MembersInjector<LokasiPresenter> lokasiPresenterMembersInjector;

  private final Provider<LokasiContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public LokasiPresenter_Factory(
      MembersInjector<LokasiPresenter> lokasiPresenterMembersInjector,
      Provider<LokasiContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.lokasiPresenterMembersInjector = lokasiPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LokasiPresenter get() {
    // Each call builds a new presenter. MembersInjectors.injectMembers runs the injector on it and
    // returns that same instance, so callers never receive a presenter whose injected setup has
    // not run.
    return MembersInjectors.injectMembers(
        lokasiPresenterMembersInjector,
        new LokasiPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<LokasiPresenter> create(
      MembersInjector<LokasiPresenter> lokasiPresenterMembersInjector,
      Provider<LokasiContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new LokasiPresenter_Factory(
        lokasiPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
