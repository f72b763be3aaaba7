/*
 * Loads the client dashboard for the fragment's View and reports the result back to it.
 * Construction gets the view, GisService and scheduler provider. mErrorHandler and
 * mSharedPreferences arrive by field injection afterwards, so getArea must not run before
 * injection finishes. Each getArea call adds a subscription to mSubscriptions, and unsubscribe
 * cancels every pending one.
 */
package com.normevel.mainmenu.dashboardclient;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DashboardClientPresenter implements DashboardClientContract.Presenter {

    @Inject
    ErrorUtils mErrorHandler;

    @Inject
    SharedPreferences mSharedPreferences;

    public DashboardClientContract.View mView;

    public GisService mService;

    public BaseSchedulerProvider mSchedulerProvider;

    /**
     * Collects every in-flight request so unsubscribe can cancel them together.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public DashboardClientPresenter(DashboardClientContract.View view
            , GisService service
            , BaseSchedulerProvider schedulerProvider) {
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
        // clear() unsubscribes and removes the current entries but leaves the composite usable, so
        // a later getArea can still add to it.
        mSubscriptions.clear();
    }

    @Override
    public void getArea() {
        mView.showProgress();
        // The client id is read from SharedPreferences on each call, so a changed id takes effect
        // on the next load.
        String klien_id = mSharedPreferences.getString("klien_id","");
        Subscription subscription = mService
                .getOperatorClient(klien_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // hideProgress runs before setData. setData may show the not-found panel, and
                    // hideProgress would otherwise hide it again.
                    mView.hideProgress();
                    mView.setData(response.getData());
                }, error -> {
                    mView.hideProgress();
                    mView.showMessage(mErrorHandler.getErrorMessage(error));
                });
        mSubscriptions.add(subscription);
    }

}
