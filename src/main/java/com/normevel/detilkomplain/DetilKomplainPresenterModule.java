package com.normevel.detilkomplain;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link DetilKomplainPresenter}.
 */

@Module
public class DetilKomplainPresenterModule {

    /**
     * Holds the view given by the caller so Dagger can hand it to the presenter's constructor.
     */
    private final DetilKomplainContract.View mView;

    public DetilKomplainPresenterModule(DetilKomplainContract.View view) {
        mView = view;
    }

    @Provides
    DetilKomplainContract.View provideView() {
        return mView;
    }

}
