/*
 * Module that hands the view passed to its constructor to the graph, so one module instance binds
 * one view.
 */
package com.normevel.mainmenu;

import dagger.Module;
import dagger.Provides;

@Module
public class MainMenuPresenterModule {
    private final MainMenuContract.View mView;

    public MainMenuPresenterModule(MainMenuContract.View view){
        mView = view;
    }

    @Provides
    MainMenuContract.View provideView(){
        return mView;
    }
}
