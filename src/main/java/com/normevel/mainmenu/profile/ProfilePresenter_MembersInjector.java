/*
 * Sets the mErrorHandler field of a ProfilePresenter to an ErrorUtils taken from the supplied
 * provider. This happens either through the injector returned by create or through the static
 * injectMErrorHandler helper.
 */
package com.normevel.mainmenu.profile;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector
    implements MembersInjector<ProfilePresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  public ProfilePresenter_MembersInjector(Provider<ErrorUtils> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(Provider<ErrorUtils> mErrorHandlerProvider) {
    return new ProfilePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each presenter gets whatever get returns at
    // that moment.
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMErrorHandler(ProfilePresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }
}
