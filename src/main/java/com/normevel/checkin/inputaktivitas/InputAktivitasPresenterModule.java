/*
 * Dagger module that gives the graph the view passed to its constructor, so the presenter's
 * constructor can receive it.
 */
package com.normevel.checkin.inputaktivitas;

import dagger.Module;
import dagger.Provides;

@Module
public class InputAktivitasPresenterModule {

    private final InputAktivitasContract.View mView;

    public InputAktivitasPresenterModule(InputAktivitasContract.View view) {
        mView = view;
    }

    @Provides
    InputAktivitasContract.View provideView() {
        return mView;
    }
}
