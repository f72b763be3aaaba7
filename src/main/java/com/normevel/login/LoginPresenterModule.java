/*
 * Dagger module supplying the LoginContract.View passed to its constructor wherever the component
 * needs one.
 */
package com.normevel.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginPresenterModule {

    private final LoginContract.View mView;

    public LoginPresenterModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    LoginContract.View provideView() {
        return mView;
    }
}
