/*
 * Dagger module that supplies the view given at construction, so the presenter can receive it
 * through injection.
 */
package com.normevel.riwayatnotif;

import dagger.Module;
import dagger.Provides;

@Module
public class RiwayatNotifPresenterModule {

    private final RiwayatNotifContract.View mView;

    public RiwayatNotifPresenterModule(RiwayatNotifContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RiwayatNotifContract.View provideView() {
        return mView;
    }
}
