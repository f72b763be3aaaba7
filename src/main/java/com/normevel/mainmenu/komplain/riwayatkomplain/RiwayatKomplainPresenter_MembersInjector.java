/*
 * Fills the field-injected dependencies of an already constructed RiwayatKomplainPresenter: an
 * ErrorUtils goes into mErrorHandler and a SharedPreferences into mSharedPreferences.
 * injectMembers sets both fields from the stored providers in one call. Each static helper sets a
 * single field from a provider passed in.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatKomplainPresenter_MembersInjector implements MembersInjector<RiwayatKomplainPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RiwayatKomplainPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RiwayatKomplainPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RiwayatKomplainPresenter_MembersInjector(mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RiwayatKomplainPresenter instance) {
    // A null target fails fast with NullPointerException instead of leaving a presenter half
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the same ErrorUtils or SharedPreferences is
    // reused depends on how those providers are scoped.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMErrorHandler(
      RiwayatKomplainPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      RiwayatKomplainPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
