/*
 * Feeds a scheduler provider from an ApplicationModule into the wiring, with a null check on every
 * call.
 */
package com.normevel;

import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSchedulerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    // The module builds a new SchedulerProvider on each call and neither it nor this factory
    // caches one, so each get() returns a different instance.
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerProviderFactory(module);
  }
}
