/*
 * Sets the two field-injected dependencies of DashboardOperatorPresenter, the error helper and
 * SharedPreferences, from their providers. injectMembers checks for null and then sets both
 * fields. The two static methods each set a single field and can be used on their own.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardOperatorPresenter_MembersInjector
    implements MembersInjector<DashboardOperatorPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DashboardOperatorPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DashboardOperatorPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DashboardOperatorPresenter_MembersInjector(
        mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DashboardOperatorPresenter instance) {
    // A null instance fails at once with this message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check on the instance.
   */
  public static void injectMErrorHandler(
      DashboardOperatorPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      DashboardOperatorPresenter instance,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
