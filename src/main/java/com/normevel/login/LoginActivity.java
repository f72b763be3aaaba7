/*
 * Hosts the login fragment and wires its presenter through Dagger. The fragment is reused or
 * created first, and that instance is passed to the presenter module as its view, so the presenter
 * always talks to the fragment that is on screen.
 */
package com.normevel.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity {

    @Inject
    LoginPresenter mPresenter;

    private LoginFragment mLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the contentFrame container that the fragment is looked up in and
        // added to.
        setContentView(R.layout.activity_login);

        // After a configuration change the fragment manager restores the earlier fragment, so it
        // is looked up first and a new one is added only when none is there.
        mLoginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mLoginFragment == null) {
            mLoginFragment = LoginFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mLoginFragment, R.id.contentFrame);
        }

        // Injection runs here, before the fragment's onResume uses the presenter.
        DaggerLoginComponent.builder()
                .gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent())
                .loginPresenterModule(new LoginPresenterModule(mLoginFragment))
                .build()
                .inject(this);
    }

    /**
     * LoginFragment asks for the location permission through this activity, so the answer is
     * handed on to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // mLoginFragment is always set in onCreate, which runs before any permission result can
        // arrive.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLoginFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
