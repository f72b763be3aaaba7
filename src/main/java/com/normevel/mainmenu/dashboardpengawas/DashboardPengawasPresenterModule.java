/*
 * Supplies the view given at construction, so the presenter's constructor receives that same view.
 */
package com.normevel.mainmenu.dashboardpengawas;

import dagger.Provides;

@dagger.Module
public class DashboardPengawasPresenterModule {

    private final DashboardPengawasContract.View mView;

    public DashboardPengawasPresenterModule(DashboardPengawasContract.View view) {
        mView = view;
    }

    @Provides
    DashboardPengawasContract.View provideView() {
        return mView;
    }

}
