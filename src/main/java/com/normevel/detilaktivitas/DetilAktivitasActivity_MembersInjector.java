/*
 * Sets an activity's mPresenter field from a presenter provider. Each injection calls get once, so
 * the presenter's lifetime follows whatever that provider returns.
 */
package com.normevel.detilaktivitas;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetilAktivitasActivity_MembersInjector implements MembersInjector<DetilAktivitasActivity> {
  private final Provider<DetilAktivitasPresenter> mPresenterProvider;

  public DetilAktivitasActivity_MembersInjector(Provider<DetilAktivitasPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetilAktivitasActivity> create(Provider<DetilAktivitasPresenter> mPresenterProvider) {
      return new DetilAktivitasActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetilAktivitasActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form skips the null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectMPresenter(DetilAktivitasActivity instance, Provider<DetilAktivitasPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
