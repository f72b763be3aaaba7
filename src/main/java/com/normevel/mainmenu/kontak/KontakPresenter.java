/*
 * Presenter for KontakFragment that keeps the view, GisService and scheduler provider it receives
 * by injection, and owns a CompositeSubscription for its work.
 */
package com.normevel.mainmenu.kontak;

import android.support.annotation.NonNull;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class KontakPresenter implements KontakContract.Presenter {
    private CompositeSubscription mSubscriptions;
    public KontakContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;

    @Inject
    public KontakPresenter(@NonNull KontakContract.View view, GisService service, @NonNull BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mService = service;
        mSchedulerProvider = schedulerProvider;

        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the held subscriptions but keeps the CompositeSubscription usable, so
        // the presenter can add subscriptions again after a later resume.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }
}
