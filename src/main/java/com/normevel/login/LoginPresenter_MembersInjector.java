/*
 * Fills LoginPresenter's injected fields from two providers and then calls its setupListeners
 * method. The static helpers perform one of those steps each on a given instance.
 */
package com.normevel.login;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public LoginPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new LoginPresenter_MembersInjector(mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    // setupListeners runs last so the presenter has its error handler and preferences before the
    // view can call it.
    instance.setupListeners();
  }

  /**
   * Each static helper performs one injection step alone and does not call setupListeners.
   */
  public static void injectMErrorHandler(
      LoginPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      LoginPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectSetupListeners(LoginPresenter instance) {
    instance.setupListeners();
  }
}
