/*
 * Sets RiwayatSKPFragment.mPresenter from a presenter provider, and
 * DaggerRiwayatSKPComponent.inject delegates to it. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectMPresenter skips that check and writes the field
 * directly.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatSKPFragment_MembersInjector
    implements MembersInjector<RiwayatSKPFragment> {
  private final Provider<RiwayatSKPPresenter> mPresenterProvider;

  public RiwayatSKPFragment_MembersInjector(Provider<RiwayatSKPPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RiwayatSKPFragment> create(
      Provider<RiwayatSKPPresenter> mPresenterProvider) {
    return new RiwayatSKPFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RiwayatSKPFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get from the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RiwayatSKPFragment instance, Provider<RiwayatSKPPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
