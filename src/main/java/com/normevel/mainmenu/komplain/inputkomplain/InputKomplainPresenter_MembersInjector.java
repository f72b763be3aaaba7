/*
 * Sets the presenter's mErrorHandler from a provider. injectMembers rejects a null presenter with
 * a NullPointerException. The static helper sets the field from the provider passed in without
 * that check.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputKomplainPresenter_MembersInjector implements MembersInjector<InputKomplainPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  public InputKomplainPresenter_MembersInjector(Provider<ErrorUtils> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<InputKomplainPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider) {
    return new InputKomplainPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(InputKomplainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This field is the only one filled after construction; the other dependencies come through
    // the constructor.
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMErrorHandler(InputKomplainPresenter instance,
      Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }
}
