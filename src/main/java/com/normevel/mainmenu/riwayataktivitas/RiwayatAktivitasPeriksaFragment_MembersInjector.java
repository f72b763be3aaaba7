/*
 * Fills the fragment's two @Inject fields, mPresenter and mSharedPreferences, from Dagger
 * providers, each read with one get call per injection.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatAktivitasPeriksaFragment_MembersInjector implements MembersInjector<RiwayatAktivitasPeriksaFragment> {
  private final Provider<RiwayatAktivitasPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RiwayatAktivitasPeriksaFragment_MembersInjector(Provider<RiwayatAktivitasPresenter> mPresenterProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RiwayatAktivitasPeriksaFragment> create(Provider<RiwayatAktivitasPresenter> mPresenterProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
      return new RiwayatAktivitasPeriksaFragment_MembersInjector(mPresenterProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RiwayatAktivitasPeriksaFragment instance) {  
    // A null target fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field order does not matter here, because the presenter gets its own preferences through its
    // own injector.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * The static helpers set one field each, for callers that inject field by field rather than
   * through injectMembers.
   */
  public static void injectMPresenter(RiwayatAktivitasPeriksaFragment instance, Provider<RiwayatAktivitasPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSharedPreferences(RiwayatAktivitasPeriksaFragment instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
