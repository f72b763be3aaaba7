/*
 * Fills a RiwayatKomplainFragment's mPresenter from a presenter provider. It does this through
 * injectMembers, or through the static injectMPresenter for a given instance.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatKomplainFragment_MembersInjector implements MembersInjector<RiwayatKomplainFragment> {
  /**
   * Queried once per injection.
   */
  private final Provider<RiwayatKomplainPresenter> mPresenterProvider;

  public RiwayatKomplainFragment_MembersInjector(Provider<RiwayatKomplainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RiwayatKomplainFragment> create(Provider<RiwayatKomplainPresenter> mPresenterProvider) {
      return new RiwayatKomplainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RiwayatKomplainFragment instance) {
    // Rejects null with a NullPointerException before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this method has no null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMPresenter(RiwayatKomplainFragment instance, Provider<RiwayatKomplainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
