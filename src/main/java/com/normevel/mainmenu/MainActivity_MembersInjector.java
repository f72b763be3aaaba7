/*
 * Sets the presenter and shared preferences fields of a MainActivity from two providers.
 * injectMembers fills both fields in one call and throws NullPointerException for a null activity.
 * The static helpers fill one field each and skip that null check.
 */
package com.normevel.mainmenu;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMenuPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MainActivity_MembersInjector(
      Provider<MainMenuPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainMenuPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls values from the providers again. Injecting the same activity twice replaces
    // both fields with whatever the providers return at that time.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMPresenter(
      MainActivity instance, Provider<MainMenuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSharedPreferences(
      MainActivity instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
