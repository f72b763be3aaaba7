/*
 * Builds MainMenuPresenter in two steps. First the constructor gets the view, GisService and
 * scheduler provider taken from their providers. Then the members injector sets the error handler
 * and preferences fields. Each get() creates a new presenter; nothing is cached here.
 */
package com.normevel.mainmenu;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainMenuPresenter_Factory implements Factory<MainMenuPresenter> {
  private final MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector;

  private final Provider<MainMenuContract.View> viewProvider;

  private final Provider<GisService> serviceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public MainMenuPresenter_Factory(
      MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector,
      Provider<MainMenuContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.mainMenuPresenterMembersInjector = mainMenuPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MainMenuPresenter get() {
    // Field injection must follow construction, because the injector writes into the new instance.
    // Returning the presenter before this step would leave mErrorHandler and mSharedPreferences
    // null, and every request method reads preferences.
    return MembersInjectors.injectMembers(
        mainMenuPresenterMembersInjector,
        new MainMenuPresenter(
            viewProvider.get(), serviceProvider.get(), schedulerProvider.get()));
  }

  public static Factory<MainMenuPresenter> create(
      MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector,
      Provider<MainMenuContract.View> viewProvider,
      Provider<GisService> serviceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new MainMenuPresenter_Factory(
        mainMenuPresenterMembersInjector, viewProvider, serviceProvider, schedulerProvider);
  }
}
