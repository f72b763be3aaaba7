/*
 * Dagger component for the location screen: it draws bindings from GisServiceComponent and the
 * view from LokasiPresenterModule, and injects LokasiActivity.
 */
package com.normevel.lokasi;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = LokasiPresenterModule.class)
public interface LokasiComponent {
    void inject(LokasiActivity lokasiActivity);
}
