/*
 * Wraps DashboardClientPresenterModule.provideView as a Factory that Dagger's providers can call.
 */
package com.normevel.mainmenu.dashboardclient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardClientPresenterModule_ProvideViewFactory
    implements Factory<DashboardClientContract.View> {
  private final DashboardClientPresenterModule module;

  public DashboardClientPresenterModule_ProvideViewFactory(
      DashboardClientPresenterModule module) {
    this.module = module;
  }

  @Override
  public DashboardClientContract.View get() {
    // Rejects a null view with a NullPointerException carrying this message, since provideView is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardClientContract.View> create(
      DashboardClientPresenterModule module) {
    return new DashboardClientPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DashboardClientPresenterModule#provideView()}. */
  public static DashboardClientContract.View proxyProvideView(
      DashboardClientPresenterModule instance) {
    // Calls provideView directly, without the null check that get() applies.
    return instance.provideView();
  }
}
