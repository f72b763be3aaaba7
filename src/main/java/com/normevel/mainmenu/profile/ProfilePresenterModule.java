/*
 * Supplies the View given to its constructor, which the component passes to ProfilePresenter as
 * its view.
 */
package com.normevel.mainmenu.profile;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfilePresenterModule {

    private final ProfileContract.View mView;

    public ProfilePresenterModule(ProfileContract.View view) {
        mView = view;
    }

    @Provides
    ProfileContract.View provideView() {
        return mView;
    }
}
