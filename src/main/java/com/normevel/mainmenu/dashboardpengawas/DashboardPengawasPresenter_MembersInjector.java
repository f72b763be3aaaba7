/*
 * Sets the presenter's error handler and shared preferences from providers held from construction
 * onward. injectMembers sets the error handler first and the preferences second. The static
 * methods set one field each from a provider passed in by the caller.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPengawasPresenter_MembersInjector implements MembersInjector<DashboardPengawasPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DashboardPengawasPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DashboardPengawasPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DashboardPengawasPresenter_MembersInjector(
        mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DashboardPengawasPresenter instance) {
    // A null presenter throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMErrorHandler(DashboardPengawasPresenter instance,
      Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(DashboardPengawasPresenter instance,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
