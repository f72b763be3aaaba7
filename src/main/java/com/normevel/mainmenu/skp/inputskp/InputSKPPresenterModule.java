/*
 * Supplies the view that InputSKPPresenter's constructor needs, holding the object passed in when
 * the component is built.
 */
package com.normevel.mainmenu.skp.inputskp;

import dagger.Module;
import dagger.Provides;

@Module
public class InputSKPPresenterModule {

    private final InputSKPContract.View mView;

    public InputSKPPresenterModule(InputSKPContract.View view) {
        mView = view;
    }

    @Provides
    InputSKPContract.View provideView() {
        return mView;
    }
}
