/*
 * Fills DashboardClientPresenter's two @Inject fields, mErrorHandler and mSharedPreferences, from
 * their providers once the presenter has been constructed.
 */
package com.normevel.mainmenu.dashboardclient;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardClientPresenter_MembersInjector implements MembersInjector<DashboardClientPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public DashboardClientPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<DashboardClientPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new DashboardClientPresenter_MembersInjector(
        mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DashboardClientPresenter instance) {
    // A null presenter is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, and each comes from a fresh Provider.get(), whatever
    // instance the provider chooses to supply.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Sets only mErrorHandler, without the null check.
   */
  public static void injectMErrorHandler(
      DashboardClientPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  /**
   * Sets only mSharedPreferences, without the null check.
   */
  public static void injectMSharedPreferences(
      DashboardClientPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
