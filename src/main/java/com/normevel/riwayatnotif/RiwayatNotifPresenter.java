/*
 * Fetches the complaint history for the signed-in user and passes it to the view. getNotif reads
 * the role stored in shared preferences and chooses the client or supervisor request, each keyed
 * by the stored nik. Responses are observed on the main thread and either go to showListNotif or
 * become an error message. Every request is added to one composite subscription, which unsubscribe
 * clears.
 */
package com.normevel.riwayatnotif;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RiwayatNotifPresenter implements RiwayatNotifContract.Presenter {
    public RiwayatNotifContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;

    @Inject
    ErrorUtils mErrorHandler;
    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Holds live requests; clear() cancels them but leaves the composite usable for the next
     * subscribe.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public RiwayatNotifPresenter(RiwayatNotifContract.View view, GisService mService, BaseSchedulerProvider schedulerProvider) {
        this.mView = view;
        this.mService = mService;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Inject
    void setupListeners() {
        // Runs after field injection, so the view gets its presenter before any lifecycle call
        // reaches it.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        getNotif();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getNotifKlien() {
        // Uses an empty nik if none is stored; the request runs on an io thread.
        Subscription subscription = mService.getNotifKlien(mSharedPreferences.getString("nik",""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    mView.showListNotif(results.getData());
                }, e -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getNotifPengawas() {
        Subscription subscription = mService.getNotifPengawas(mSharedPreferences.getString("nik",""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    mView.showListNotif(results.getData());
                }, e -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getNotif() {
        // Role codes are compared ignoring case: kl gets the client list, while pe and spv both
        // get the supervisor list.
        if (mSharedPreferences.getString("role","").equalsIgnoreCase("kl")) {
            getNotifKlien();
        } else if (mSharedPreferences.getString("role","").equalsIgnoreCase("op")) {

        } else if (mSharedPreferences.getString("role","").equalsIgnoreCase("pe")) {
            getNotifPengawas();
        } else if (mSharedPreferences.getString("role","").equalsIgnoreCase("spv")) {
            getNotifPengawas();
        }
    }
}
