/*
 * Declares the injector for DetilAktivitasActivity, which draws shared services from
 * GisServiceComponent and the view from DetilAktivitasPresenterModule.
 */
package com.normevel.detilaktivitas;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = DetilAktivitasPresenterModule.class)
public interface DetilAktivitasComponent {
    void inject(DetilAktivitasActivity detilAktivitasActivity);
}
