/*
 * Provider for the main menu view. It calls MainMenuPresenterModule.provideView() on every get()
 * and throws a NullPointerException with the given message if the module returns null.
 */
package com.normevel.mainmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMenuPresenterModule_ProvideViewFactory
    implements Factory<MainMenuContract.View> {
  private final MainMenuPresenterModule module;

  public MainMenuPresenterModule_ProvideViewFactory(MainMenuPresenterModule module) {
    this.module = module;
  }

  @Override
  public MainMenuContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainMenuContract.View> create(MainMenuPresenterModule module) {
    return new MainMenuPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link MainMenuPresenterModule#provideView()}. */
  public static MainMenuContract.View proxyProvideView(MainMenuPresenterModule instance) {
    // Unlike get(), this path performs no null check.
    return instance.provideView();
  }
}
