/*
 * Gives the Dagger graph the View instance passed in by the fragment, which then reaches
 * DashboardClientPresenter's constructor.
 */
package com.normevel.mainmenu.dashboardclient;

import dagger.Module;
import dagger.Provides;

@Module
public class DashboardClientPresenterModule {

    private final DashboardClientContract.View mView;

    public DashboardClientPresenterModule(DashboardClientContract.View view) {
        mView = view;
    }

    @Provides
    DashboardClientContract.View provideView() {
        return mView;
    }

}
