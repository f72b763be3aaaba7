/*
 * Builds RiwayatSKPPresenter instances for Dagger. Each get() takes a view, a GisService and a
 * scheduler provider from its three providers and passes them to the presenter's constructor. It
 * then hands the new object to the members injector, which sets its field dependencies before the
 * object is returned. create() is a static shortcut to the constructor.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RiwayatSKPPresenter_Factory implements Factory<RiwayatSKPPresenter> {
  private final MembersInjector<RiwayatSKPPresenter> riwayatSKPPresenterMembersInjector;

  private final Provider<RiwayatSKPContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public RiwayatSKPPresenter_Factory(
      MembersInjector<RiwayatSKPPresenter> riwayatSKPPresenterMembersInjector,
      Provider<RiwayatSKPContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.riwayatSKPPresenterMembersInjector = riwayatSKPPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RiwayatSKPPresenter get() {
    // Constructor arguments are resolved first and field injection runs on the finished object, so
    // the injected fields are not yet set inside the presenter's constructor. A new presenter is
    // built on every call and none is cached here.
    return MembersInjectors.injectMembers(
        riwayatSKPPresenterMembersInjector,
        new RiwayatSKPPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<RiwayatSKPPresenter> create(
      MembersInjector<RiwayatSKPPresenter> riwayatSKPPresenterMembersInjector,
      Provider<RiwayatSKPContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new RiwayatSKPPresenter_Factory(
        riwayatSKPPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
