/*
 * Supplies LokasiContract.View by calling LokasiPresenterModule.provideView on each get.
 */
package com.normevel.lokasi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LokasiPresenterModule_ProvideViewFactory implements Factory<LokasiContract.View> {
  private final LokasiPresenterModule module;

  public LokasiPresenterModule_ProvideViewFactory(LokasiPresenterModule module) {
    this.module = module;
  }

  @Override
  public LokasiContract.View get() {
    // provideView returns the fragment handed to the module; a null there fails here with a
    // NullPointerException instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LokasiContract.View> create(LokasiPresenterModule module) {
    return new LokasiPresenterModule_ProvideViewFactory(module);
  }
}
