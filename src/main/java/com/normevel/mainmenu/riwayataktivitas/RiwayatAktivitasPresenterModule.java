/*
 * Hands Dagger the view given at construction, so the presenter receives the fragment that built
 * this module with itself as the view.
 */
package com.normevel.mainmenu.riwayataktivitas;

import dagger.Module;
import dagger.Provides;

@Module
public class RiwayatAktivitasPresenterModule {

    private final RiwayatAktivitasContract.View mView;

    public RiwayatAktivitasPresenterModule(RiwayatAktivitasContract.View view) {
        mView = view;
    }

    @Provides
    RiwayatAktivitasContract.View provideView() {
        return mView;
    }
}
