/*
 * Exposes the module's provideView as a factory. get asks the module on every call and rejects a
 * null. proxyProvideView calls the module directly, without that check.
 */
package com.normevel.mainmenu.dashboardpengawas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardPengawasPresenterModule_ProvideViewFactory implements Factory<DashboardPengawasContract.View> {
  private final DashboardPengawasPresenterModule module;

  public DashboardPengawasPresenterModule_ProvideViewFactory(DashboardPengawasPresenterModule module) {
    this.module = module;
  }

  @Override
  public DashboardPengawasContract.View get() {
    // For example, a module built with a null view makes get throw a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardPengawasContract.View> create(DashboardPengawasPresenterModule module) {
    return new DashboardPengawasPresenterModule_ProvideViewFactory(module);
  }

  public static DashboardPengawasContract.View proxyProvideView(DashboardPengawasPresenterModule instance) {
    return instance.provideView();
  }
}
