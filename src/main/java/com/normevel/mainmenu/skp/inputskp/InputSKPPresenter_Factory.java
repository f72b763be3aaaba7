/*
 * Builds a new InputSKPPresenter on each get(): it pulls the view, service and scheduler from
 * their providers, calls the constructor, then lets the members injector fill the field values.
 */
package com.normevel.mainmenu.skp.inputskp;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputSKPPresenter_Factory implements Factory<InputSKPPresenter> {
  private final MembersInjector<InputSKPPresenter> inputSKPPresenterMembersInjector;

  private final Provider<InputSKPContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public InputSKPPresenter_Factory(
      MembersInjector<InputSKPPresenter> inputSKPPresenterMembersInjector,
      Provider<InputSKPContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.inputSKPPresenterMembersInjector = inputSKPPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InputSKPPresenter get() {
    // The constructor runs first, and the field injection follows. mErrorHandler and
    // mSharedPreferences are therefore still null inside the constructor and only usable
    // afterwards.
    return MembersInjectors.injectMembers(
        inputSKPPresenterMembersInjector,
        new InputSKPPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<InputSKPPresenter> create(
      MembersInjector<InputSKPPresenter> inputSKPPresenterMembersInjector,
      Provider<InputSKPContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new InputSKPPresenter_Factory(
        inputSKPPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
