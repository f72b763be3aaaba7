/*
 * Sets the presenter's injected fields from their providers and then calls setupListeners.
 * injectMembers does all three in that order, and each static helper does one step for callers
 * that need them separately.
 */
package com.normevel.riwayatnotif;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatNotifPresenter_MembersInjector
    implements MembersInjector<RiwayatNotifPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RiwayatNotifPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RiwayatNotifPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RiwayatNotifPresenter_MembersInjector(
        mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RiwayatNotifPresenter instance) {
    // Null is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set before setupListeners, so the presenter is complete when it hands itself
    // to the view.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.setupListeners();
  }

  public static void injectMErrorHandler(
      RiwayatNotifPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    // Each static helper takes its value from the provider at call time.
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      RiwayatNotifPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Only registers the presenter with the view; mView comes from the constructor, so this step
   * needs no injected field.
   */
  public static void injectSetupListeners(RiwayatNotifPresenter instance) {
    instance.setupListeners();
  }
}
