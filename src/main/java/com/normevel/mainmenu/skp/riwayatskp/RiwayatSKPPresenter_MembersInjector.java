/*
 * Fills the two injectable fields of RiwayatSKPPresenter, the error handler and the shared
 * preferences, from providers held since construction. injectMembers sets both at once and rejects
 * a null target. The two static methods each set a single field from a provider passed in per
 * call, with no null check.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatSKPPresenter_MembersInjector
    implements MembersInjector<RiwayatSKPPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RiwayatSKPPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RiwayatSKPPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RiwayatSKPPresenter_MembersInjector(
        mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RiwayatSKPPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection, so whether two presenters share an
    // ErrorUtils or SharedPreferences depends on how those providers are scoped.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMErrorHandler(
      RiwayatSKPPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      RiwayatSKPPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
