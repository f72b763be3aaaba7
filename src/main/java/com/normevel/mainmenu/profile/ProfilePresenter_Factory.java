/*
 * Builds a new ProfilePresenter on every get and never reuses one. It first resolves the view,
 * service and scheduler providers for the constructor. It then passes the new instance through the
 * members injector, which sets the presenter's injected fields such as its ErrorUtils handler, and
 * returns that same instance. Field injection therefore always happens after construction, and
 * create only stores the four dependencies for later get calls.
 */
package com.normevel.mainmenu.profile;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<ProfileContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfilePresenter get() {
    return MembersInjectors.<ProfilePresenter>injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
