/*
 * Sets the activity's mPresenter field from a presenter provider. injectMembers does this for one
 * instance and throws a NullPointerException on null, while injectMPresenter makes the same
 * assignment without the null check.
 */
package com.normevel.detilkomplain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetilKomplainActivity_MembersInjector
    implements MembersInjector<DetilKomplainActivity> {
  private final Provider<DetilKomplainPresenter> mPresenterProvider;

  public DetilKomplainActivity_MembersInjector(
      Provider<DetilKomplainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetilKomplainActivity> create(
      Provider<DetilKomplainPresenter> mPresenterProvider) {
    return new DetilKomplainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetilKomplainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so each activity receives its own result from the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DetilKomplainActivity instance, Provider<DetilKomplainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
