/*
 * Supplies KontakContract.View by calling KontakPresenterModule.provideView on each get and throws
 * NullPointerException if the module returns null. proxyProvideView calls the module without that
 * check.
 */
package com.normevel.mainmenu.kontak;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KontakPresenterModule_ProvideViewFactory implements Factory<KontakContract.View> {
  private final KontakPresenterModule module;

  public KontakPresenterModule_ProvideViewFactory(KontakPresenterModule module) {
    this.module = module;
  }

  @Override
  public KontakContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module without reading it, so a module holding a null view fails only when get
   * runs.
   */
  public static Factory<KontakContract.View> create(KontakPresenterModule module) {
    return new KontakPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link KontakPresenterModule#provideView()}. */
  public static KontakContract.View proxyProvideView(KontakPresenterModule instance) {
    return instance.provideView();
  }
}
