/*
 * Creates DetilAktivitasPresenter instances. get draws the view, service and scheduler provider
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new object before returning it. Nothing is cached, so every get yields a new presenter with
 * fresh dependency lookups.
 */
package com.normevel.detilaktivitas;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetilAktivitasPresenter_Factory implements Factory<DetilAktivitasPresenter> {
  private final MembersInjector<DetilAktivitasPresenter> detilAktivitasPresenterMembersInjector;

  private final Provider<DetilAktivitasContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DetilAktivitasPresenter_Factory(
      MembersInjector<DetilAktivitasPresenter> detilAktivitasPresenterMembersInjector, 
      Provider<DetilAktivitasContract.View> viewProvider, 
      Provider<GisService> serviceProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider) {  
    this.detilAktivitasPresenterMembersInjector = detilAktivitasPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DetilAktivitasPresenter get() {  
    // Members injection must follow construction because it fills the injected fields and runs any
    // injected method, and setupListeners relies on the view that the constructor stored.
    return MembersInjectors.injectMembers(
        detilAktivitasPresenterMembersInjector, 
        new DetilAktivitasPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  /**
   * Stores the providers without reading them; nothing is resolved until get runs.
   */
  public static Factory<DetilAktivitasPresenter> create(
      MembersInjector<DetilAktivitasPresenter> detilAktivitasPresenterMembersInjector, 
      Provider<DetilAktivitasContract.View> viewProvider, 
      Provider<GisService> serviceProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider) {
      return new DetilAktivitasPresenter_Factory(detilAktivitasPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
