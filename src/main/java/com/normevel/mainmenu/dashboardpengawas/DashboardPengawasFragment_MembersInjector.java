/*
 * Fills the fragment's shared preferences and presenter fields from two providers that are held
 * from construction onward. injectMembers sets both fields on each call, asking each provider for
 * a value at that moment. The static inject methods set a single field from a provider passed in
 * by the caller.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardPengawasFragment_MembersInjector implements MembersInjector<DashboardPengawasFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<DashboardPengawasPresenter> mPresenterProvider;

  public DashboardPengawasFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<DashboardPengawasPresenter> mPresenterProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DashboardPengawasFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<DashboardPengawasPresenter> mPresenterProvider) {
    return new DashboardPengawasFragment_MembersInjector(
        mSharedPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardPengawasFragment instance) {
    // A null fragment is rejected before any provider is asked, so no value is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences are set before the presenter.
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSharedPreferences(DashboardPengawasFragment instance,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMPresenter(DashboardPengawasFragment instance,
      Provider<DashboardPengawasPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
