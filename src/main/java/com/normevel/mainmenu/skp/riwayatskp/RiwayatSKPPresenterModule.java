/*
 * Supplies the view passed to its constructor as RiwayatSKPContract.View, which becomes the
 * presenter's first constructor argument.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import dagger.Module;
import dagger.Provides;

@Module
public class RiwayatSKPPresenterModule {

    private final RiwayatSKPContract.View mView;

    public RiwayatSKPPresenterModule(RiwayatSKPContract.View view) {
        mView = view;
    }

    @Provides
    RiwayatSKPContract.View provideView() {
        return mView;
    }
}
