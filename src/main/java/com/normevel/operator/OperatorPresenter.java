/*
 * Drives the operator screen: it loads all operators from the remote service into the view and
 * sends a chosen operator id back to the service, reporting progress and errors through the view.
 * The view and service arrive through the constructor. The error handler and preferences are
 * filled in after construction, and the injected setupListeners then hands this presenter to the
 * view. The subscription for each request is held in one composite, so unsubscribe can cancel them
 * together.
 */
package com.normevel.operator;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OperatorPresenter implements OperatorContract.Presenter {

    public OperatorContract.View mView;
    @Inject
    ErrorUtils mErrorHandler;
    @Inject
    SharedPreferences mSharedPreferences;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mSubscriptions;

    @Inject
    public OperatorPresenter(OperatorContract.View view, GisService service,
                                 BaseSchedulerProvider schedulerProvider) {
        mView = view;
        mService = service;
        mSchedulerProvider = schedulerProvider;

        mSubscriptions = new CompositeSubscription();

    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        getAllOperator();
    }

    @Override
    public void unsubscribe() {
        // clear() cancels pending requests but keeps the composite usable, so a later subscribe
        // can add new ones.
        mSubscriptions.clear();
    }

    @Override
    public void getAllOperator() {
        mView.showProgress();
        // The network call runs on the io scheduler and results are delivered on the main thread,
        // so every call on the view happens on the UI thread.
        Subscription subscription= mService.getAllOperator()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        results -> {
                            mView.hideProgress();
                            mView.showDataOperator(results.getData());
                        },
                        e -> {
                            mView.hideProgress();
                            mView.showMessage(mErrorHandler.getErrorMessage(e) );
                        }
                );
        mSubscriptions.add(subscription);
    }

    @Override
    public void addBawahan(String idOperator) {
        // Clearing first cancels any operator load still in flight, so its callbacks will not
        // reach the view once this update starts.
        mSubscriptions.clear();
        // Sends the stored "nik" preference, or an empty string when nothing is stored under that
        // key, together with the chosen operator id. On success the view is told to exit.
        Subscription subscription = mService.updateBawahan(mSharedPreferences.getString("nik",""),idOperator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        results->mView.exit(),
                        e->mView.showMessage(mErrorHandler.getErrorMessage(e))
                );
        mSubscriptions.add(subscription);
    }
}
