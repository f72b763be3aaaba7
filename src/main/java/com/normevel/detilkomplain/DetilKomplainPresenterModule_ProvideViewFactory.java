/*
 * Supplies the view held by DetilKomplainPresenterModule to the dependency graph and refuses a
 * null one.
 */
package com.normevel.detilkomplain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetilKomplainPresenterModule_ProvideViewFactory
        implements Factory<DetilKomplainContract.View> {
    private final DetilKomplainPresenterModule module;

    public DetilKomplainPresenterModule_ProvideViewFactory(
            DetilKomplainPresenterModule module) {
        this.module = module;
    }

    @Override
    public DetilKomplainContract.View get() {
        // Throws NullPointerException with this message if provideView() returns null, so a module
        // built with a null view fails at injection instead of later inside the presenter.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetilKomplainContract.View> create(DetilKomplainPresenterModule module) {
        return new DetilKomplainPresenterModule_ProvideViewFactory(module);
    }

    /** Proxies {@link DetilKomplainPresenterModule#provideView()}. */
    public static DetilKomplainContract.View proxyProvideView(DetilKomplainPresenterModule instance) {
        // Unlike get(), returns the module's view with no null check.
        return instance.provideView();
    }
}
