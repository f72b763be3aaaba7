/*
 * Sets OperatorActivity.mPresenter from a presenter provider. injectMembers first checks the
 * activity for null and is the path DaggerOperatorComponent uses. The static injectMPresenter
 * makes the same assignment with a provider passed per call and no null check.
 */
package com.normevel.operator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatorActivity_MembersInjector implements MembersInjector<OperatorActivity> {
  private final Provider<OperatorPresenter> mPresenterProvider;

  public OperatorActivity_MembersInjector(Provider<OperatorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperatorActivity> create(
      Provider<OperatorPresenter> mPresenterProvider) {
    return new OperatorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperatorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OperatorActivity instance, Provider<OperatorPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
