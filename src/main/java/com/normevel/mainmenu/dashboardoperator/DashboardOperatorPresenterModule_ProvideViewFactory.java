/*
 * Supplies DashboardOperatorContract.View by calling provideView on the module. get() throws a
 * NullPointerException with the given message when the module holds null, while proxyProvideView
 * returns the value without that check.
 */
package com.normevel.mainmenu.dashboardoperator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardOperatorPresenterModule_ProvideViewFactory
		implements Factory<DashboardOperatorContract.View> {
	/**
	 * The module whose stored view every get() returns.
	 */
	private final DashboardOperatorPresenterModule module;

	public DashboardOperatorPresenterModule_ProvideViewFactory(DashboardOperatorPresenterModule module) {
		this.module = module;
	}

	@Override
	public DashboardOperatorContract.View get() {
		return Preconditions.checkNotNull(module.provideView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DashboardOperatorContract.View> create(DashboardOperatorPresenterModule module) {
		return new DashboardOperatorPresenterModule_ProvideViewFactory(module);
	}

	/** Proxies {@link DashboardOperatorPresenterModule#provideView()}. */
	public static DashboardOperatorContract.View proxyProvideView(DashboardOperatorPresenterModule instance) {
		return instance.provideView();
	}
}
