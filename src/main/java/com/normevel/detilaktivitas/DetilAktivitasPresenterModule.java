/*
 * Binds the contract's View type to the object passed in, which the activity supplies as its
 * fragment.
 */
package com.normevel.detilaktivitas;

import dagger.Module;
import dagger.Provides;

@Module
public class DetilAktivitasPresenterModule {

    private final DetilAktivitasContract.View mView;

    public DetilAktivitasPresenterModule(DetilAktivitasContract.View mView) {
        this.mView = mView;
    }

    @Provides
    DetilAktivitasContract.View provideView() {
        return mView;
    }

}
