/*
 * Declares the injector for the history screen: it depends on GisServiceComponent for shared
 * services, uses RiwayatSKPPresenterModule for the view, and fills RiwayatSKPFragment's @Inject
 * fields.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = RiwayatSKPPresenterModule.class)
public interface RiwayatSKPComponent {
    void inject(RiwayatSKPFragment riwayatSKPFragment);
}
