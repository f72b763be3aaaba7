/*
 * Builds the presenter through its constructor from three providers: view, service and scheduler.
 * It then runs the members injector on the new instance, so mErrorHandler is set before the
 * presenter is returned. create only wires the providers together and asks none of them for a
 * value until get is called.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputKomplainPresenter_Factory implements Factory<InputKomplainPresenter> {
  private final MembersInjector<InputKomplainPresenter> inputKomplainPresenterMembersInjector;

  private final Provider<InputKomplainContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public InputKomplainPresenter_Factory(
      MembersInjector<InputKomplainPresenter> inputKomplainPresenterMembersInjector,
      Provider<InputKomplainContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.inputKomplainPresenterMembersInjector = inputKomplainPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InputKomplainPresenter get() {  
    // Constructor arguments come first; field injection then runs on the same instance, which is
    // what is returned.
    return MembersInjectors.injectMembers(
        inputKomplainPresenterMembersInjector,
        new InputKomplainPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<InputKomplainPresenter> create(
      MembersInjector<InputKomplainPresenter> inputKomplainPresenterMembersInjector,
      Provider<InputKomplainContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {  
    return new InputKomplainPresenter_Factory(
        inputKomplainPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
