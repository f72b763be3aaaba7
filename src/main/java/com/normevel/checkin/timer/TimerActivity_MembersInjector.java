/*
 * Sets TimerActivity.mPresenter from a provider. injectMembers rejects a null activity with
 * NullPointerException before asking the provider; the static injectMPresenter does the same
 * assignment without that check.
 */
package com.normevel.checkin.timer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
  private final Provider<TimerPresenter> mPresenterProvider;

  public TimerActivity_MembersInjector(Provider<TimerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimerActivity> create(Provider<TimerPresenter> mPresenterProvider) {
    return new TimerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so repeated injection replaces the presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TimerActivity instance, Provider<TimerPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
