/*
 * Loads the survey history for the value stored under the "nik" key in shared preferences and
 * passes it to the view. getHistory runs the service call on the io scheduler and delivers results
 * on the Android main thread. Each subscription joins a CompositeSubscription that unsubscribe
 * clears. mSharedPreferences and mErrorHandler are filled by field injection after the
 * constructor, so getHistory cannot run from the constructor.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RiwayatSKPPresenter implements RiwayatSKPContract.Presenter {

    public RiwayatSKPContract.View mView;
    @Inject SharedPreferences mSharedPreferences;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    @Inject ErrorUtils mErrorHandler;

    private CompositeSubscription mSubscriptions;

    @Inject
    public RiwayatSKPPresenter(RiwayatSKPContract.View view, GisService mService, BaseSchedulerProvider mSchedulerProvider) {
        mView = view;
        this.mService = mService;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        getHistory();

    }

    @Override
    public void unsubscribe() {
        // clear cancels pending loads but leaves the composite usable, so a later subscribe can
        // add new subscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void getHistory() {
        // Both outcomes below call hideProgress before delivering either the data or the error
        // message.
        mView.showProgress();
        Subscription getDataSubs = mService.getHistorySurvey(mSharedPreferences.getString("nik", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    mView.hideProgress();
                    mView.setData(results.getData());

                }, e -> {
                    mView.hideProgress();
                    // ErrorUtils turns the throwable into the text shown in the view's retry
                    // dialog.
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });

        mSubscriptions.add(getDataSubs);
    }
}
