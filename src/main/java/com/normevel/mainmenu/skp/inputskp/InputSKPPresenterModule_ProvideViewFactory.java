/*
 * Adapts InputSKPPresenterModule.provideView to a Provider for the component's view binding.
 */
package com.normevel.mainmenu.skp.inputskp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputSKPPresenterModule_ProvideViewFactory
    implements Factory<InputSKPContract.View> {
  private final InputSKPPresenterModule module;

  public InputSKPPresenterModule_ProvideViewFactory(InputSKPPresenterModule module) {
    this.module = module;
  }

  @Override
  public InputSKPContract.View get() {
    // A null view fails here with NullPointerException instead of reaching the presenter's
    // constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputSKPContract.View> create(InputSKPPresenterModule module) {
    return new InputSKPPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link InputSKPPresenterModule#provideView()}. */
  public static InputSKPContract.View proxyProvideView(InputSKPPresenterModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideView();
  }
}
