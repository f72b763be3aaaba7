/*
 * Supplies the view passed to its constructor as InputKomplainContract.View, so the presenter can
 * be built with the fragment.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import dagger.Module;
import dagger.Provides;

@Module
public class InputKomplainPresenterModule {

    private final InputKomplainContract.View mView;

    public InputKomplainPresenterModule(InputKomplainContract.View view){

        mView = view;
    }

    @Provides
    InputKomplainContract.View provideView() {

        return mView;
    }
}
