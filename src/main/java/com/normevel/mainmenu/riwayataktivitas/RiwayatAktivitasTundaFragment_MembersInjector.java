/*
 * Fills the two @Inject fields of the fragment from providers: injectMembers sets the presenter
 * first, then the shared preferences, taking a value from each provider on every call. The static
 * inject methods set just one field each, and create is a shorthand for the constructor.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatAktivitasTundaFragment_MembersInjector implements MembersInjector<RiwayatAktivitasTundaFragment> {
  private final Provider<RiwayatAktivitasPresenter> mPresenterProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public RiwayatAktivitasTundaFragment_MembersInjector(
      Provider<RiwayatAktivitasPresenter> mPresenterProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<RiwayatAktivitasTundaFragment> create(
      Provider<RiwayatAktivitasPresenter> mPresenterProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new RiwayatAktivitasTundaFragment_MembersInjector(mPresenterProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RiwayatAktivitasTundaFragment instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMPresenter(
      RiwayatAktivitasTundaFragment instance, Provider<RiwayatAktivitasPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSharedPreferences(
      RiwayatAktivitasTundaFragment instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
