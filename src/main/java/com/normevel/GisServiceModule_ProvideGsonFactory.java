/*
 * Feeds a Gson instance from a GisServiceModule into the wiring. Each get() asks the module for a
 * new one and throws if it returns null.
 */
package com.normevel;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GisServiceModule_ProvideGsonFactory implements Factory<Gson> {
  private final GisServiceModule module;

  public GisServiceModule_ProvideGsonFactory(GisServiceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(GisServiceModule module) {
    return new GisServiceModule_ProvideGsonFactory(module);
  }
}
