/*
 * Supplies the view held by the presenter module on each request and rejects a null result.
 */
package com.normevel.riwayatnotif;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RiwayatNotifPresenterModule_ProvideViewFactory implements Factory<RiwayatNotifContract.View> {
  private final RiwayatNotifPresenterModule module;

  public RiwayatNotifPresenterModule_ProvideViewFactory(RiwayatNotifPresenterModule module) {
    this.module = module;
  }

  @Override
  public RiwayatNotifContract.View get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RiwayatNotifContract.View> create(RiwayatNotifPresenterModule module) {
    return new RiwayatNotifPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link RiwayatNotifPresenterModule#provideView()}. */
  public static RiwayatNotifContract.View proxyProvideView(RiwayatNotifPresenterModule instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideView();
  }
}
