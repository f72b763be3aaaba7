/*
 * Supplies the module's view to Dagger whenever a presenter needs one, checking that it is not
 * null.
 */
package com.normevel.mainmenu.riwayataktivitas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RiwayatAktivitasPresenterModule_ProvideViewFactory implements Factory<RiwayatAktivitasContract.View> {
  private final RiwayatAktivitasPresenterModule module;

  public RiwayatAktivitasPresenterModule_ProvideViewFactory(RiwayatAktivitasPresenterModule module) {  
    this.module = module;
  }

  @Override
  public RiwayatAktivitasContract.View get() {  
    // A null view from provideView throws NullPointerException with this message, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RiwayatAktivitasContract.View> create(RiwayatAktivitasPresenterModule module) {  
    return new RiwayatAktivitasPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link RiwayatAktivitasPresenterModule#provideView()}. */
  public static RiwayatAktivitasContract.View proxyProvideView(RiwayatAktivitasPresenterModule instance) {
    // Unlike get, this returns the view with no null check.
    return instance.provideView();
  }
}
