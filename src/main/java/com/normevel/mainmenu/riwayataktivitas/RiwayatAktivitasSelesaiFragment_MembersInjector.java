/*
 * Fills a fragment's presenter and shared-preferences fields from two providers, asking each
 * provider for a value on every injection.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected field; the providers are fixed at construction and reused for
 * every fragment passed in.
 */
public final class RiwayatAktivitasSelesaiFragment_MembersInjector implements MembersInjector<RiwayatAktivitasSelesaiFragment> {
  private final Provider<RiwayatAktivitasPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RiwayatAktivitasSelesaiFragment_MembersInjector(
      Provider<RiwayatAktivitasPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RiwayatAktivitasSelesaiFragment> create(
      Provider<RiwayatAktivitasPresenter> mPresenterProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RiwayatAktivitasSelesaiFragment_MembersInjector(
        mPresenterProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RiwayatAktivitasSelesaiFragment instance) {
    // Fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the preferences. Each get() asks its provider again, so whether
    // objects are shared between fragments depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Each static helper sets a single field and has no null check, so a null instance fails on the
   * field access itself.
   */
  public static void injectMPresenter(
      RiwayatAktivitasSelesaiFragment instance,
      Provider<RiwayatAktivitasPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSharedPreferences(
      RiwayatAktivitasSelesaiFragment instance,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
