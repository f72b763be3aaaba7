/*
 * Loads the logged-in user's complaint history for the view. It reads the nik from
 * SharedPreferences, calls GisService on an IO thread, and delivers results or a translated error
 * message on the main thread. Every request joins one CompositeSubscription, which unsubscribe
 * clears.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RiwayatKomplainPresenter implements RiwayatKomplainContract.Presenter {

    public RiwayatKomplainContract.View mView;

    public GisService mService;

    public BaseSchedulerProvider mSchedulerProvider;

    /**
     * Field-injected after the constructor returns, so this and mSharedPreferences are null inside
     * the constructor and are used only later, in getHistory.
     */
    @Inject
    ErrorUtils mErrorHandler;

    @Inject
    SharedPreferences mSharedPreferences;

    private CompositeSubscription mSubscriptions;

    @Inject
    public RiwayatKomplainPresenter(RiwayatKomplainContract.View mView, GisService mService, BaseSchedulerProvider mSchedulerProvider) {
        this.mView = mView;
        this.mService = mService;
        this.mSchedulerProvider = mSchedulerProvider;

        // Created once and reused, because clear() cancels its members but keeps it usable for
        // later requests.
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        // Each subscribe starts a load right away.
        getHistory();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getHistory() {

        mView.showProgress();

        // An absent nik is sent as an empty string. The request runs on an IO thread, and both
        // callbacks run on the main thread.
        Subscription subscription = mService.getHistoryKomplain(mSharedPreferences.getString("nik",""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    mView.hideProgress();
                    mView.setData(results.getData());
                }, error -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(error));
                });

        // Registered so that unsubscribe can cancel a request still in flight.
        mSubscriptions.add(subscription);
    }
}
