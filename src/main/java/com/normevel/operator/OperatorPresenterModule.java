/*
 * Supplies the view given at construction to the presenter's dependency graph, so one module
 * instance serves one screen.
 */
package com.normevel.operator;

import dagger.Module;
import dagger.Provides;

@Module
public class OperatorPresenterModule {

    private final OperatorContract.View mView;

    public OperatorPresenterModule(OperatorContract.View view) {
        mView = view;
    }

    @Provides
    OperatorContract.View provideView() {
        return mView;
    }

}
