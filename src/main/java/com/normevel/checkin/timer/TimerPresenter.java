/*
 * Saves the timer result for the timer screen. The constructor takes the view, service and
 * schedulers; preferences and ErrorUtils are set on fields afterward, and setupListeners then
 * registers this presenter with the view. saveTimer sends the stored nik, the area id and the
 * elapsed time to GisService, shows progress while it runs, and then either moves the view on to
 * InputAktivitas or shows an error message. The request is tracked so that unsubscribe can cancel
 * it.
 */
package com.normevel.checkin.timer;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TimerPresenter implements TimerContract.Presenter {
    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    ErrorUtils mErrorHandler;

    public TimerContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;

    /**
     * clear unsubscribes the pending saves but leaves the composite usable, so saves made after
     * the next resume are still tracked.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    public TimerPresenter(TimerContract.View view, GisService service, BaseSchedulerProvider schedulerProvider) {
        this.mView = view;
        this.mService = service;
        this.mSchedulerProvider = schedulerProvider;

        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Runs after field injection, as the last step of the members injector.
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
        mSubscriptions.clear();
    }

    @Override
    public void saveTimer(String area_id, String waktu) {
        mView.showProgress();

        // When no nik is stored the empty string is sent; the request runs on the io scheduler and
        // its callbacks run on the main thread, where they can touch views.
        Subscription subscription = mService.saveTimer(mSharedPreferences.getString("nik", ""), area_id, waktu)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        result -> {
                            mView.navigateToInputAktivitas();

                            mView.hideProgress();
                        },
                        e -> {
                            mView.hideProgress();

                            mView.showMessage(mErrorHandler.getErrorMessage(e));
                        }
                );

        mSubscriptions.add(subscription);
    }

}
