/*
 * Sends a login request to the remote service off the main thread, stores the returned user data
 * in shared preferences, and tells the view where to go. The constructor runs first; member
 * injection then sets the error handler and preferences and calls setupListeners, which hands this
 * presenter and the location manager to the view. Requests are tracked in one composite
 * subscription, which is cleared on unsubscribe and before each new login, so at most one login is
 * in flight.
 */
package com.normevel.login;

import android.content.SharedPreferences;
import android.location.LocationManager;
import android.support.annotation.NonNull;

import com.normevel.data.model.User;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI ({@link LoginFragment}), retrieves the data and updates the
 * UI as required.
 */
public class LoginPresenter implements LoginContract.Presenter {

    /**
     * This field and the one below are injected after construction, so they are null inside the
     * constructor.
     */
    @Inject
    ErrorUtils mErrorHandler;

    @Inject
    SharedPreferences mSharedPreferences;

    public LoginContract.View mView;

    public GisService mService;

    public BaseSchedulerProvider mSchedulerProvider;

    public LocationManager mLocationManager;

    /**
     * Holds the active login request so unsubscribe or a newer login can cancel it.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public LoginPresenter(@NonNull LoginContract.View loginView, @NonNull GisService gisService, @NonNull BaseSchedulerProvider schedulerProvider,
                          @NonNull LocationManager locationManager) {
        mView = loginView;
        mService = gisService;
        mSchedulerProvider = schedulerProvider;
        mLocationManager = locationManager;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Runs during member injection after the fields are set, which makes the presenter reachable
     * from the view only once it is fully injected.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setLocationManager(mLocationManager);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear cancels pending requests but keeps the composite usable for later logins.
        mSubscriptions.clear();
    }

    @Override
    public void login(String nik, String password, String latitude, String longitude) {
        mView.showProgress();
        // Any earlier request is cancelled here; a cancelled request never reaches hideProgress.
        mSubscriptions.clear();

        // The network call runs on the io scheduler and results are delivered on the main thread,
        // where view calls are allowed.
        Subscription subscribeLogin = mService.login(nik, password, latitude, longitude).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    User userData = result.getData();
                    mView.hideProgress();
                    // All values go through one editor and are written together by commit at the
                    // end, after navigation has been requested.
                    SharedPreferences.Editor sharedPrefEditor = mSharedPreferences.edit();
                    //Role User
                    sharedPrefEditor.putString("role", userData.getLogin());
                    //NIK
                    sharedPrefEditor.putString("nik", nik);
                    //Foto
                    sharedPrefEditor.putString("foto", userData.getFoto());
                    //Jabatan
                    //Untuk Security Only
                    sharedPrefEditor.putString("posisi", userData.getKaryawan_posisi());
                    //Klien ID
                    //Untuk Client Only
                    sharedPrefEditor.putString("klien_id", userData.getKlien_id());
                    //Karyawan ID
                    //Untuk Security Only
                    sharedPrefEditor.putString("karyawan_klien_id", userData.getKaryawan_klien_id());
                    //Telepon
                    if (userData.getTelfon() != null)
                        sharedPrefEditor.putString("telfon", userData.getTelfon());
                    else
                        sharedPrefEditor.putString("telfon", "");

                    // Role "kl" takes the name and birth date from the klien fields; every other
                    // role takes them from the karyawan fields. Either way status 1 means a birth
                    // date is present and 0 means it is null.
                    if (userData.getLogin().equalsIgnoreCase("kl")) {
                        //Nama
                        sharedPrefEditor.putString("nama", userData.getKlien_nama());

                        if (userData.getKlien_tgl_lahir() != null)
                            mView.navigateToMainMenu(1, userData.getPassword());
                        else
                            mView.navigateToMainMenu(0, userData.getPassword());

                    } else {
                        //Nama
                        sharedPrefEditor.putString("nama", userData.getKaryawan_nama());

                        if (userData.getKaryawan_tanggal_lahir() != null)
                            mView.navigateToMainMenu(1, userData.getPassword());
                        else
                            mView.navigateToMainMenu(0, userData.getPassword());
                    }

                    // The islogin flag is the key SplashActivity reads to skip the login screen.
                    sharedPrefEditor.putBoolean("islogin", true);
                    // commit writes synchronously on the main thread.
                    sharedPrefEditor.commit();
                }, e -> {
                    // Errors close the progress dialog and show the message produced by the error
                    // handler.
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscribeLogin);
    }
}
