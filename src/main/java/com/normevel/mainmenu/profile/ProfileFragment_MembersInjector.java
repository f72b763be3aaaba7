/*
 * Fills ProfileFragment's two injected fields from the providers it was created with.
 * injectMembers rejects a null fragment with a NullPointerException, then calls get on each
 * provider. Every injection therefore receives whatever those providers return at that moment. The
 * static helpers set a single field the same way but do no null check on the fragment.
 */
package com.normevel.mainmenu.profile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new ProfileFragment_MembersInjector(mPresenterProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Checked up front so a null fragment fails with a clear message rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMPresenter(
      ProfileFragment instance, Provider<ProfilePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSharedPreferences(
      ProfileFragment instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
