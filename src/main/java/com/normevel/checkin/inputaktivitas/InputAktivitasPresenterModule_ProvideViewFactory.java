/*
 * Supplies the view held by InputAktivitasPresenterModule to Dagger, calling provideView on each
 * get and rejecting a null result.
 */
package com.normevel.checkin.inputaktivitas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputAktivitasPresenterModule_ProvideViewFactory implements Factory<InputAktivitasContract.View> {
  private final InputAktivitasPresenterModule module;

  public InputAktivitasPresenterModule_ProvideViewFactory(InputAktivitasPresenterModule module) {  
    this.module = module;
  }

  @Override
  public InputAktivitasContract.View get() {  
    // A null view fails here with a NullPointerException instead of reaching the presenter
    // constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputAktivitasContract.View> create(InputAktivitasPresenterModule module) {  
    return new InputAktivitasPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link InputAktivitasPresenterModule#provideView()}. */
  public static InputAktivitasContract.View proxyProvideView(InputAktivitasPresenterModule instance) {  
    // Calls the module directly, without the null check that get applies.
    return instance.provideView();
  }
}
