/*
 * Dagger module supplying the LokasiContract.View passed to its constructor, which
 * LokasiPresenter's injected constructor takes.
 */
package com.normevel.lokasi;

import dagger.Module;
import dagger.Provides;

@Module
public class LokasiPresenterModule {

    private final LokasiContract.View mView;

    public LokasiPresenterModule(LokasiContract.View view) {
        mView = view;
    }

    @Provides
    LokasiContract.View provideView() {
        return mView;
    }
}
