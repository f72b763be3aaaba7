/*
 * Exposes the module's provideView as a Factory for the dependency graph. get calls the module and
 * throws if it returns null, with a message naming the non-nullable provider. The static proxy
 * calls provideView directly without that null check.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputKomplainPresenterModule_ProvideViewFactory implements Factory<InputKomplainContract.View> {
  private final InputKomplainPresenterModule module;

  public InputKomplainPresenterModule_ProvideViewFactory(InputKomplainPresenterModule module) {
    this.module = module;
  }

  @Override
  public InputKomplainContract.View get() {  
    // The null check applies because provideView is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputKomplainContract.View> create(InputKomplainPresenterModule module) {  
    return new InputKomplainPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link InputKomplainPresenterModule#provideView()}. */
  public static InputKomplainContract.View proxyProvideView(InputKomplainPresenterModule instance) {  
    // Calls the module directly, skipping the null check done in get.
    return instance.provideView();
  }
}
