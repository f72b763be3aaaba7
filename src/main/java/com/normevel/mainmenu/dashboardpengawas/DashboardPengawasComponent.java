/*
 * Declares a fragment-scoped component that depends on GisServiceComponent, installs
 * DashboardPengawasPresenterModule, and injects the dashboard fragment.
 */
package com.normevel.mainmenu.dashboardpengawas;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = DashboardPengawasPresenterModule.class)
public interface DashboardPengawasComponent {
    void inject(DashboardPengawasFragment dashboardPengawasFragment);
}
