/*
 * Wraps RiwayatKomplainPresenterModule as a Factory so the view it holds can be supplied on
 * demand. get delegates to provideView and rejects null, while proxyProvideView calls the module
 * directly without that check.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RiwayatKomplainPresenterModule_ProvideViewFactory implements Factory<RiwayatKomplainContract.View> {
  private final RiwayatKomplainPresenterModule module;

  public RiwayatKomplainPresenterModule_ProvideViewFactory(RiwayatKomplainPresenterModule module) {
    this.module = module;
  }

  @Override
  public RiwayatKomplainContract.View get() {
    // A null view throws NullPointerException with this message here, rather than reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RiwayatKomplainContract.View> create(RiwayatKomplainPresenterModule module) {
    return new RiwayatKomplainPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link RiwayatKomplainPresenterModule#provideView()}. */
  public static RiwayatKomplainContract.View proxyProvideView(RiwayatKomplainPresenterModule instance) {
    return instance.provideView();
  }
}
