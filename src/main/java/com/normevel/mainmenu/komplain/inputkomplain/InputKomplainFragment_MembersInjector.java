/*
 * Fills the fragment's two injected fields, the presenter and the SharedPreferences, from
 * providers. injectMembers sets both and rejects a null fragment with a NullPointerException. The
 * two static helpers each set a single field from the provider passed in.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputKomplainFragment_MembersInjector implements MembersInjector<InputKomplainFragment> {
  private final Provider<InputKomplainPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public InputKomplainFragment_MembersInjector(
      Provider<InputKomplainPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<InputKomplainFragment> create(
      Provider<InputKomplainPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new InputKomplainFragment_MembersInjector(mPresenterProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(InputKomplainFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Sets only mPresenter and leaves mSharedPreferences untouched.
   */
  public static void injectMPresenter(InputKomplainFragment instance,
      Provider<InputKomplainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mSharedPreferences and leaves mPresenter untouched.
   */
  public static void injectMSharedPreferences(InputKomplainFragment instance,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
