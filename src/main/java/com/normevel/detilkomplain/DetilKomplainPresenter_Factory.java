/*
 * Builds a DetilKomplainPresenter on each get(). It pulls the view, GisService and scheduler
 * provider from their providers and calls the constructor. It then hands the new object to the
 * members injector, which fills the field-injected members and calls setupListeners. Each call
 * yields a new presenter, and nothing here caches one.
 */
package com.normevel.detilkomplain;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetilKomplainPresenter_Factory implements Factory<DetilKomplainPresenter> {
  private final MembersInjector<DetilKomplainPresenter> detilKomplainPresenterMembersInjector;
  private final Provider<DetilKomplainContract.View> viewProvider;
  private final Provider<GisService> serviceProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DetilKomplainPresenter_Factory(
      MembersInjector<DetilKomplainPresenter> detilKomplainPresenterMembersInjector,
      Provider<DetilKomplainContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.detilKomplainPresenterMembersInjector = detilKomplainPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DetilKomplainPresenter get() {
    // Member injection must follow construction, because it sets mErrorHandler and
    // mSharedPreferences before registering the presenter with the view; injectMembers returns
    // that same instance.
    return MembersInjectors.injectMembers(
        detilKomplainPresenterMembersInjector,
        new DetilKomplainPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<DetilKomplainPresenter> create(
      MembersInjector<DetilKomplainPresenter> detilKomplainPresenterMembersInjector,
      Provider<DetilKomplainContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    // Only stores the four providers, so nothing is fetched until get() is called.
    return new DetilKomplainPresenter_Factory(
        detilKomplainPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
