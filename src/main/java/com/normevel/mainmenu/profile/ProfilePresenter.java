/*
 * Turns profile requests from the view into GisService calls and reports the outcome back. The
 * three update methods share one pattern. Each shows progress, cancels any earlier request and
 * runs the call off the main thread. Back on the main thread it hides progress and shows either
 * the server's message or the ErrorUtils text for the failure. The CompositeSubscription holds the
 * single active request and is cleared on unsubscribe.
 */
package com.normevel.mainmenu.profile;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfilePresenter implements ProfileContract.Presenter {
    public ProfileContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mSubscriptions;

    @Inject
    ErrorUtils mErrorHandler;

    @Inject
    public ProfilePresenter(ProfileContract.View view, GisService service, BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mService = service;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void updatePass(String nik, String passLama, String passBaru) {
        mView.showProgress();
        // Clearing first means a second request cancels the first, whose callbacks then never run.
        mSubscriptions.clear();
        Subscription subscription = mService.updatePassword(nik, passLama, passBaru)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    mView.hideProgress();
                    // The form is reset only on success, so on failure the typed passwords stay in
                    // place.
                    mView.resetForm();
                    mView.showMessage(result.getMessage());
                }, e -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updatePassKlien(String nik, String passLama, String passBaru) {
        mView.showProgress();
        mSubscriptions.clear();
        Subscription subscription = mService.updatePasswordKlien(nik, passLama, passBaru)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    mView.hideProgress();
                    mView.resetForm();
                    mView.showMessage(result.getMessage());
                }, e -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updateFoto(String nik, String nikKlien, String bitmap) {
        mView.showProgress();
        mSubscriptions.clear();
        Subscription subscription = mService.updateFoto(nik, nikKlien, bitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(foto -> {
                    mView.hideProgress();
                    // The returned data is used as the photo URL, and showFoto also stores it for
                    // later screens.
                    mView.showFoto(foto.getData());
                    mView.showMessage(foto.getMessage());
                }, e -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

}
