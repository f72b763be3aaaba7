/*
 * Builds a RiwayatAktivitasPresenter from providers for the view, GisService and scheduler
 * provider. It then runs the members injector, so the field-injected preferences and error helper
 * are set before the presenter is returned.
 */
package com.normevel.mainmenu.riwayataktivitas;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RiwayatAktivitasPresenter_Factory implements Factory<RiwayatAktivitasPresenter> {
  private final MembersInjector<RiwayatAktivitasPresenter> riwayatAktivitasPresenterMembersInjector;

  private final Provider<RiwayatAktivitasContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public RiwayatAktivitasPresenter_Factory(MembersInjector<RiwayatAktivitasPresenter> riwayatAktivitasPresenterMembersInjector, Provider<RiwayatAktivitasContract.View> viewProvider, Provider<GisService> serviceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {  
    this.riwayatAktivitasPresenterMembersInjector = riwayatAktivitasPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RiwayatAktivitasPresenter get() {  
    // The constructor runs first and injection second, so the constructor must not read
    // mSharedPreferences or mErrorHandler, which are still null at that point. Each get builds a
    // new presenter.
    return MembersInjectors.injectMembers(
        riwayatAktivitasPresenterMembersInjector, new RiwayatAktivitasPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  /**
   * Only wraps the four arguments; no provider is asked for a value until get.
   */
  public static Factory<RiwayatAktivitasPresenter> create(MembersInjector<RiwayatAktivitasPresenter> riwayatAktivitasPresenterMembersInjector, Provider<RiwayatAktivitasContract.View> viewProvider, Provider<GisService> serviceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {  
    return new RiwayatAktivitasPresenter_Factory(riwayatAktivitasPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
