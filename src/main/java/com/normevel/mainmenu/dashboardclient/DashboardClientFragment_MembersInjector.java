/*
 * Sets the fragment's mPresenter field from a Provider when the component injects it.
 */
package com.normevel.mainmenu.dashboardclient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardClientFragment_MembersInjector implements MembersInjector<DashboardClientFragment> {
  private final Provider<DashboardClientPresenter> mPresenterProvider;

  public DashboardClientFragment_MembersInjector(
      Provider<DashboardClientPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DashboardClientFragment> create(
      Provider<DashboardClientPresenter> mPresenterProvider) {
    return new DashboardClientFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardClientFragment instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Single-field variant of injectMembers, without the null check.
   */
  public static void injectMPresenter(
      DashboardClientFragment instance, Provider<DashboardClientPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
