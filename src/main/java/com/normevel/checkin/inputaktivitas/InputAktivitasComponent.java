/*
 * Dagger component for the input-activity screen, built on GisServiceComponent plus the presenter
 * module; its inject fills the activity's presenter.
 */
package com.normevel.checkin.inputaktivitas;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class,
        modules = InputAktivitasPresenterModule.class)
public interface InputAktivitasComponent {

    void inject(InputAktivitasActivity inputAktivitasActivity);
}
