/*
 * Wraps ProfilePresenterModule as a provider of the view. get calls provideView each time and
 * throws NullPointerException on null, so a module built with a null view fails at injection.
 * proxyProvideView skips that check.
 */
package com.normevel.mainmenu.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePresenterModule_ProvideViewFactory implements Factory<ProfileContract.View> {
  private final ProfilePresenterModule module;

  public ProfilePresenterModule_ProvideViewFactory(ProfilePresenterModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.View> create(ProfilePresenterModule module) {
    return new ProfilePresenterModule_ProvideViewFactory(module);
  }

  public static ProfileContract.View proxyProvideView(ProfilePresenterModule instance) {
    return instance.provideView();
  }
}
