/*
 * Fetches dashboard data for a nik from GisService and hands it to the view, using getJadwalSpv
 * for role "spv" and getJadwal for every other role. Requests run on the io scheduler and results
 * come back on the Android main thread. There the view first hides its progress, then receives the
 * data or an error message. Every request is held in a CompositeSubscription, so unsubscribe can
 * cancel whatever is still pending.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DashboardOperatorPresenter implements DashboardOperatorContract.Presenter {
    public DashboardOperatorContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mSubscriptions;

    /**
     * Field-injected, so it is set only after the constructor returns; getAllJadwalOperator needs
     * both injected fields in place.
     */
    @Inject
    ErrorUtils mErrorHandler;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    public DashboardOperatorPresenter(@NonNull DashboardOperatorContract.View view,
                                      @NonNull GisService service,
                                      @NonNull BaseSchedulerProvider schedulerProvider) {
        this.mView = view;
        this.mService = service;
        this.mSchedulerProvider = schedulerProvider;

        this.mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the current requests but leaves the container open, so later
        // getAllJadwalOperator calls can still be added and cancelled.
        mSubscriptions.clear();
    }

    @Override
    public void getAllJadwalOperator(String nik) {
        Subscription subscription = null;
        // Same role test as the fragment, so the endpoint matches the adapter type the fragment
        // set up.
        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")) {
            subscription = mService.getJadwalSpv(nik)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        mView.hideProgress();
                        mView.setDataBawahanSpv(response.getData());
                    }, error -> {
                        mView.hideProgress();
                        mView.showMessage(mErrorHandler.getErrorMessage(error));
                    });
        } else {
            subscription = mService.getJadwal(nik)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        mView.hideProgress();
                        mView.setData(response.getData());
                    }, error -> {
                        mView.hideProgress();
                        mView.showMessage(mErrorHandler.getErrorMessage(error));
                    });
        }
        // Adding the request is what lets the fragment's onPause cancel it through unsubscribe.
        mSubscriptions.add(subscription);
    }
}
