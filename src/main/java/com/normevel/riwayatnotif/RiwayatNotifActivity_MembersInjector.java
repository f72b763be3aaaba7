/*
 * Sets the activity's presenter field from a provider and asks the provider again each time
 * injection runs; the static helper does the same with a given provider.
 */
package com.normevel.riwayatnotif;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiwayatNotifActivity_MembersInjector implements MembersInjector<RiwayatNotifActivity> {
  private final Provider<RiwayatNotifPresenter> mPresenterProvider;

  public RiwayatNotifActivity_MembersInjector(Provider<RiwayatNotifPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RiwayatNotifActivity> create(Provider<RiwayatNotifPresenter> mPresenterProvider) {
    return new RiwayatNotifActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RiwayatNotifActivity instance) {  
    // A null activity is rejected before the provider is touched, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(RiwayatNotifActivity instance, Provider<RiwayatNotifPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
