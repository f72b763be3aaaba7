/*
 * Sets InputSKPFragment's mPresenter from a provider. The component calls injectMembers; the
 * static method sets the same field for a caller that holds its own provider.
 */
package com.normevel.mainmenu.skp.inputskp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputSKPFragment_MembersInjector
    implements MembersInjector<InputSKPFragment> {
  private final Provider<InputSKPPresenter> mPresenterProvider;

  public InputSKPFragment_MembersInjector(
      Provider<InputSKPPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InputSKPFragment> create(
      Provider<InputSKPPresenter> mPresenterProvider) {
    return new InputSKPFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call takes a new value from the provider. A null target fails fast instead of when the
   * field is written.
   */
  @Override
  public void injectMembers(InputSKPFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(InputSKPFragment instance,
      Provider<InputSKPPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
