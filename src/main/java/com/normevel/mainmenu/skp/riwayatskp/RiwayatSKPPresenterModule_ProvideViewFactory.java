/*
 * Wraps RiwayatSKPPresenterModule.provideView as a Factory for the component. get calls the module
 * every time and throws NullPointerException if the module holds a null view. proxyProvideView
 * calls the module directly, without that check.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RiwayatSKPPresenterModule_ProvideViewFactory
    implements Factory<RiwayatSKPContract.View> {
  private final RiwayatSKPPresenterModule module;

  public RiwayatSKPPresenterModule_ProvideViewFactory(RiwayatSKPPresenterModule module) {
    this.module = module;
  }

  @Override
  public RiwayatSKPContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RiwayatSKPContract.View> create(RiwayatSKPPresenterModule module) {
    return new RiwayatSKPPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link RiwayatSKPPresenterModule#provideView()}. */
  public static RiwayatSKPContract.View proxyProvideView(RiwayatSKPPresenterModule instance) {
    return instance.provideView();
  }
}
