/*
 * Dagger module that keeps the view passed to its constructor and returns that same instance
 * whenever a RiwayatKomplainContract.View is requested.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import dagger.Module;
import dagger.Provides;

@Module
public class RiwayatKomplainPresenterModule {

    private final RiwayatKomplainContract.View mView;

    public RiwayatKomplainPresenterModule(RiwayatKomplainContract.View view) {
        mView = view;
    }

    @Provides
    RiwayatKomplainContract.View provideView(){
        return mView;
    }

}
