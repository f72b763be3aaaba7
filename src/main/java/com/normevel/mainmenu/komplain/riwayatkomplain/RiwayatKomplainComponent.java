/*
 * Declares the fragment-scoped injector for the complaint history screen, taking shared services
 * from GisServiceComponent and the view from RiwayatKomplainPresenterModule.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = RiwayatKomplainPresenterModule.class)
public interface RiwayatKomplainComponent {
    void inject(RiwayatKomplainFragment fragment);
}
