/*
 * Declares the fragment-scoped injector for the three activity history fragments, drawing
 * dependencies from GisServiceComponent and RiwayatAktivitasPresenterModule.
 */
package com.normevel.mainmenu.riwayataktivitas;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = RiwayatAktivitasPresenterModule.class)
public interface RiwayatAktivitasComponent {
    void inject(RiwayatAktivitasSelesaiFragment riwayatAktivitasSelesaiFragment);
    void inject(RiwayatAktivitasTundaFragment riwayatAktivitasTundaFragment);
    void inject(RiwayatAktivitasPeriksaFragment riwayatAktivitasPeriksaFragment);
}
