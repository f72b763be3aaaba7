/*
 * Dagger module that supplies the KontakContract.View given to its constructor, so KontakPresenter
 * receives the fragment that built the component.
 */
package com.normevel.mainmenu.kontak;

import dagger.Module;
import dagger.Provides;

@Module
public class KontakPresenterModule {

    private final KontakContract.View mView;

    public KontakPresenterModule(KontakContract.View view) {
        mView = view;
    }

    @Provides
    KontakContract.View provideView(){
        return mView;
    }

}
