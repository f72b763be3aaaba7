/*
 * Fills the two injected fields of InputAktivitasPresenter from providers and then calls its
 * setupListeners method. injectMembers does all three steps in that order. Each static helper does
 * one of the steps by itself.
 */
package com.normevel.checkin.inputaktivitas;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputAktivitasPresenter_MembersInjector implements MembersInjector<InputAktivitasPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public InputAktivitasPresenter_MembersInjector(Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {  
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<InputAktivitasPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {  
    return new InputAktivitasPresenter_MembersInjector(mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(InputAktivitasPresenter instance) {  
    // Rejecting null here means the field writes below never run on a missing object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    // Must come after the two assignments, because setupListeners passes mSharedPreferences to the
    // view, which would otherwise receive null.
    instance.setupListeners();
  }

  public static void injectMErrorHandler(
      InputAktivitasPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      InputAktivitasPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Sets no fields, so mSharedPreferences should be injected before this is called.
   */
  public static void injectSetupListeners(InputAktivitasPresenter instance) {
    instance.setupListeners();
  }
}
