/*
 * Drives the complaint-detail screen by loading a detail record, or sending an action on a
 * notification, through GisService on an IO thread, then handing data, progress and error text
 * back to the view on the main thread. Each request's Subscription goes into one
 * CompositeSubscription, which unsubscribe() empties when the view stops. The injected
 * SharedPreferences supplies the "role" that is passed to the view and, for non-complaint items,
 * to the service.
 */
package com.normevel.detilkomplain;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DetilKomplainPresenter implements DetilKomplainContract.Presenter {

    public DetilKomplainContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mSubscriptions;

    /**
     * Set by member injection after the constructor returns, so it is still null inside the
     * constructor; the error callbacks use it to turn a Throwable into the text shown to the user.
     */
    @Inject
    ErrorUtils mErrorHandler;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    public DetilKomplainPresenter(DetilKomplainContract.View view, GisService gisService, BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mService = gisService;
        mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Called by member injection after both injected fields are set, so the view cannot reach the
     * presenter before they exist.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }


    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every pending request but keeps the composite usable, so later
        // calls can add to it again.
        mSubscriptions.clear();
    }

    @Override
    public void getDetilKomplain(String id, String type) {
        mView.showProgress();
        // Dropping earlier requests first means only the latest load can reach the view; this also
        // cancels a pending aksiNotif.
        mSubscriptions.clear();
        Subscription subscription;
        // Matches "komplain" in any letter case, while every other type, such as "aktivitas",
        // takes the second branch; a null type throws here.
        if (type.equalsIgnoreCase("komplain")){
            subscription = mService.getDetailKomplain(id).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        mView.setData(response.getData(), mSharedPreferences.getString("role", ""));
                        mView.hideProgress();
                    }, e -> {
                        e.printStackTrace();
                        mView.hideProgress();
                        mView.showMessage(mErrorHandler.getErrorMessage(e));
                    });
        }else {
            subscription = mService.getDetailNotifFromAtasan(id, mSharedPreferences.getString("role", "")).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        mView.setData(response.getData(), mSharedPreferences.getString("role", ""));
                        mView.hideProgress();
                    }, e -> {
                        e.printStackTrace();
                        mView.hideProgress();
                        mView.showMessage(mErrorHandler.getErrorMessage(e));
                    });
        }

        mSubscriptions.add(subscription);
    }

    @Override
    public void aksiNotif(String id, String klien, String status) {
        mView.showProgress();
        Subscription subscription = mService.aksiNotif(id, klien, status).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    mView.exit();
                    mView.hideProgress();
                }, e -> {
                    e.printStackTrace();
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });

        mSubscriptions.add(subscription);
    }

}
