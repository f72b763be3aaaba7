/*
 * Builds InputAktivitasPresenter for Dagger: get asks the providers for a view, a service and a
 * scheduler provider, calls the constructor, and then passes the new object to the members
 * injector. This order is needed because the constructor leaves mErrorHandler and
 * mSharedPreferences null. The injector sets those two fields and then calls setupListeners, which
 * hands the presenter and the preferences to the view.
 */
package com.normevel.checkin.inputaktivitas;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputAktivitasPresenter_Factory implements Factory<InputAktivitasPresenter> {
  /**
   * Runs field and method injection on each new presenter.
   */
  private final MembersInjector<InputAktivitasPresenter> inputAktivitasPresenterMembersInjector;
  private final Provider<InputAktivitasContract.View> viewProvider;
  private final Provider<GisService> serviceProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public InputAktivitasPresenter_Factory(
      MembersInjector<InputAktivitasPresenter> inputAktivitasPresenterMembersInjector, 
      Provider<InputAktivitasContract.View> viewProvider, 
      Provider<GisService> serviceProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider) {  
    this.inputAktivitasPresenterMembersInjector = inputAktivitasPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InputAktivitasPresenter get() {  
    // Each call builds a new presenter from fresh provider values; this class keeps no instance
    // between calls.
    return MembersInjectors.injectMembers(
        inputAktivitasPresenterMembersInjector, 
        new InputAktivitasPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<InputAktivitasPresenter> create(
      MembersInjector<InputAktivitasPresenter> inputAktivitasPresenterMembersInjector, 
      Provider<InputAktivitasContract.View> viewProvider, 
      Provider<GisService> serviceProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider) {  
    return new InputAktivitasPresenter_Factory(inputAktivitasPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
