/*
 * Dagger members injector that sets InputAktivitasActivity.mPresenter from a presenter provider;
 * the component creates it once and calls injectMembers from its inject method.
 */
package com.normevel.checkin.inputaktivitas;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputAktivitasActivity_MembersInjector
    implements MembersInjector<InputAktivitasActivity> {
  private final Provider<InputAktivitasPresenter> mPresenterProvider;

  public InputAktivitasActivity_MembersInjector(
      Provider<InputAktivitasPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InputAktivitasActivity> create(
      Provider<InputAktivitasPresenter> mPresenterProvider) {
    return new InputAktivitasActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call takes a fresh value from the provider; whether that is a new presenter depends on
   * the provider.
   */
  @Override
  public void injectMembers(InputAktivitasActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant for direct use; unlike injectMembers it does not check instance for null first.
   */
  public static void injectMPresenter(
      InputAktivitasActivity instance, Provider<InputAktivitasPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
