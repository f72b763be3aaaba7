/*
 * Builds a new LoginPresenter on every get call: it pulls the four constructor arguments from
 * their providers, then runs the members injector on the instance. The static create method only
 * wraps the constructor.
 */
package com.normevel.login;

import android.location.LocationManager;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Order matters: the members injector sets the error handler and preferences and then calls
    // setupListeners, so the view receives a presenter whose injected fields are already set.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            viewProvider.get(),
            serviceProvider.get(),
            schedulerProvider.get(),
            locationManagerProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        viewProvider,
        serviceProvider,
        schedulerProvider,
        locationManagerProvider);
  }
}
