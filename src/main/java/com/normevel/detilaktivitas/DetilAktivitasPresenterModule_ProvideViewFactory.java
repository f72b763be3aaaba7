/*
 * Supplies the View binding by asking the module on each get, and rejects a null result with
 * NullPointerException.
 */
package com.normevel.detilaktivitas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetilAktivitasPresenterModule_ProvideViewFactory implements Factory<DetilAktivitasContract.View> {
  private final DetilAktivitasPresenterModule module;

  public DetilAktivitasPresenterModule_ProvideViewFactory(DetilAktivitasPresenterModule module) {  
    this.module = module;
  }

  @Override
  public DetilAktivitasContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module it is given without checking it, so a null module fails only when get runs.
   */
  public static Factory<DetilAktivitasContract.View> create(DetilAktivitasPresenterModule module) {
      return new DetilAktivitasPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DetilAktivitasPresenterModule#provideView()}. */
  public static DetilAktivitasContract.View proxyProvideView(DetilAktivitasPresenterModule instance) {
    // Unlike get, this returns the module's value without the null check.
    return instance.provideView();
  }
}
