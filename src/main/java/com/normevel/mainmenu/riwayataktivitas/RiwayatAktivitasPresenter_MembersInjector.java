/*
 * Sets the presenter's @Inject fields mErrorHandler and mSharedPreferences from providers after
 * its constructor has run. The presenter reads the preferences in getHistory to pick the request
 * and uses the error helper in its error callback.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatAktivitasPresenter_MembersInjector implements MembersInjector<RiwayatAktivitasPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RiwayatAktivitasPresenter_MembersInjector(Provider<ErrorUtils> mErrorHandlerProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RiwayatAktivitasPresenter> create(Provider<ErrorUtils> mErrorHandlerProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
      return new RiwayatAktivitasPresenter_MembersInjector(mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RiwayatAktivitasPresenter instance) {  
    // A null target throws NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Single-field setters for callers that inject one field at a time instead of through
   * injectMembers.
   */
  public static void injectMErrorHandler(RiwayatAktivitasPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(RiwayatAktivitasPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
