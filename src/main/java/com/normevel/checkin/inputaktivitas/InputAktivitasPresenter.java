/*
 * Drives the activity check-in screen by loading the activities already done in an area and saving
 * a new check-in through GisService, showing progress and errors on the view. Each request first
 * clears the shared CompositeSubscription and then adds its own subscription, so a new request
 * cancels the one before it, and unsubscribe cancels whatever is still running. setupListeners
 * runs only after field injection, so the view gets the presenter and the injected preferences
 * once both fields are set.
 */
package com.normevel.checkin.inputaktivitas;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InputAktivitasPresenter implements InputAktivitasContract.Presenter{

    @Inject ErrorUtils mErrorHandler;
    @Inject SharedPreferences mSharedPreferences;
    public InputAktivitasContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mSubscriptions;

    @Inject
    public InputAktivitasPresenter(InputAktivitasContract.View view, GisService API, BaseSchedulerProvider schedulerProvider){
        mView = view;
        mService = API;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Method injection: the members injector calls this after it assigns mErrorHandler and
     * mSharedPreferences, so the preferences handed to the view are not null.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setPreferences(mSharedPreferences);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getAktivitasDone(String nik, String area_id) {
        mView.showProgress();
        // Clearing first cancels a pending load or save, so a late result from it cannot update
        // the view after this request starts.
        mSubscriptions.clear();
        // The network call runs on the io scheduler and its result comes back on the main thread,
        // where the view methods are called.
        Subscription subscription = mService.getAktivitasDone(nik, area_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    mView.setListAktivitasDone(results.getData());
                    // Progress is hidden in both the success and the error branch, so the spinner
                    // does not stay up after the call ends.
                    mView.hideProgress();
                }, e -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void saveCheckinAktivitas(String area_id, String aktivitas_id, String keterangan, String nik, String nik_bawahan, String laporan, ArrayList<String> foto, String lat, String lng) {
        mView.showProgress();
        mSubscriptions.clear();
        Subscription subscription = mService.saveCheckinAktivitas(area_id, aktivitas_id, keterangan, nik, nik_bawahan, laporan, foto, lat, lng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    mView.hideProgress();
                    // On success only setForm is called; the response body is not read.
                    mView.setForm();
                }, e -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });

        mSubscriptions.add(subscription);
    }
}
