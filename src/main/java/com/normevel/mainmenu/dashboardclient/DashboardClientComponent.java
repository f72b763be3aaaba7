/*
 * Fragment-scoped component that takes shared services from GisServiceComponent and the view from
 * DashboardClientPresenterModule. It exposes a single injection point for DashboardClientFragment.
 */
package com.normevel.mainmenu.dashboardclient;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
        dependencies = GisServiceComponent.class,
        modules = DashboardClientPresenterModule.class
)
public interface DashboardClientComponent {
    void inject(DashboardClientFragment dashboardFragment);
}
