/*
 * Sets KontakFragment.mPresenter from a KontakPresenter provider. injectMembers checks the
 * fragment for null first, while injectMPresenter assigns directly without that check.
 */
package com.normevel.mainmenu.kontak;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KontakFragment_MembersInjector implements MembersInjector<KontakFragment> {
  private final Provider<KontakPresenter> mPresenterProvider;

  public KontakFragment_MembersInjector(Provider<KontakPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KontakFragment> create(Provider<KontakPresenter> mPresenterProvider) {
    return new KontakFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KontakFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so with the unscoped factory in
    // DaggerKontakComponent every inject gives the fragment a fresh presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      KontakFragment instance, Provider<KontakPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
