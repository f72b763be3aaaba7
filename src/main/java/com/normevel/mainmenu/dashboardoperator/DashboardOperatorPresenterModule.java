/*
 * Supplies the view passed to its constructor to the injection graph, so the presenter's
 * constructor receives the fragment as its View.
 */
package com.normevel.mainmenu.dashboardoperator;

import dagger.Module;
import dagger.Provides;

@Module
public class DashboardOperatorPresenterModule {
    private final DashboardOperatorContract.View mView;

    public DashboardOperatorPresenterModule(DashboardOperatorContract.View view) {
        this.mView = view;
    }

    @Provides
    DashboardOperatorContract.View provideView() {
        return mView;
    }
}
