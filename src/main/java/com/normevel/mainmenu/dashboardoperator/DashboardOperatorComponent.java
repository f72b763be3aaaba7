/*
 * Declares a fragment-scoped Dagger component that uses the presenter module and the parent
 * GisServiceComponent to inject DashboardOperatorFragment.
 */
package com.normevel.mainmenu.dashboardoperator;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = DashboardOperatorPresenterModule.class)
public interface DashboardOperatorComponent {
    void inject(DashboardOperatorFragment fragment);
}
