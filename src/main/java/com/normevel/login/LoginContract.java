/*
 * Links the login screen and its presenter: the presenter logs in with an ID, a password and
 * coordinates as text, and the view shows progress, messages and navigation.
 */
package com.normevel.login;

import android.location.LocationManager;

import com.normevel.BasePresenter;
import com.normevel.BaseView;

/**
 * Contract between LoginFragment and LoginPresenter.
 */
public interface LoginContract {
    interface View extends BaseView<LoginContract.Presenter> {

        void showProgress();

        void hideProgress();

        /**
         * The presenter passes on a birth-date status code along with the password it was given.
         */
        void navigateToMainMenu(int birthDateStatus, String password);

        void showMessage(String message);

        void setLocationManager(LocationManager locationManager);
    }

    interface Presenter extends BasePresenter {

        void login(String nik, String password, String latitude, String longitude);
    }
}
