/*
 * Sets LokasiActivity's mPresenter field from a provider, asking the provider for a presenter on
 * each injectMembers call.
 */
package com.normevel.lokasi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LokasiActivity_MembersInjector implements MembersInjector<LokasiActivity> {
  private final Provider<LokasiPresenter> mPresenterProvider;

  public LokasiActivity_MembersInjector(Provider<LokasiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LokasiActivity> create(Provider<LokasiPresenter> mPresenterProvider) {
    return new LokasiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LokasiActivity instance) {
    // A null activity is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
