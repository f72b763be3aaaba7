/*
 * Creates TimerPresenter instances for the timer component. get builds a new presenter from the
 * current view, GisService and scheduler providers, then runs the members injector over it. Field
 * injection and setupListeners therefore follow the constructor, and every call returns a fresh,
 * fully injected presenter.
 */
package com.normevel.checkin.timer;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimerPresenter_Factory implements Factory<TimerPresenter> {
  private final MembersInjector<TimerPresenter> timerPresenterMembersInjector;

  private final Provider<TimerContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public TimerPresenter_Factory(
      MembersInjector<TimerPresenter> timerPresenterMembersInjector,
      Provider<TimerContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.timerPresenterMembersInjector = timerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TimerPresenter get() {
    // The instance is constructed first because the members injector needs an object to fill;
    // injectMembers applies the injector and returns the same presenter.
    return MembersInjectors.injectMembers(
        timerPresenterMembersInjector,
        new TimerPresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<TimerPresenter> create(
      MembersInjector<TimerPresenter> timerPresenterMembersInjector,
      Provider<TimerContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new TimerPresenter_Factory(
        timerPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
