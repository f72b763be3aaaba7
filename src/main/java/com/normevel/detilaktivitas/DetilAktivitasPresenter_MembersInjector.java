/*
 * Fills the two injected fields of a DetilAktivitasPresenter from providers and then calls its
 * setupListeners method, so that method runs only after both fields are assigned. injectMembers
 * does all three steps in one call and rejects a null instance. The static inject helpers each do
 * a single step, and a caller who uses them separately must keep the same order, setting both
 * fields before calling injectSetupListeners.
 */
package com.normevel.detilaktivitas;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetilAktivitasPresenter_MembersInjector implements MembersInjector<DetilAktivitasPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DetilAktivitasPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DetilAktivitasPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DetilAktivitasPresenter_MembersInjector(mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DetilAktivitasPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so every instance gets whatever the providers
    // return at that moment.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.setupListeners();
  }

  public static void injectMErrorHandler(
      DetilAktivitasPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      DetilAktivitasPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectSetupListeners(DetilAktivitasPresenter instance) {
    instance.setupListeners();
  }
}
