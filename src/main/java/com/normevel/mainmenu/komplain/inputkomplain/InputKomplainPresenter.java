/*
 * Sends a complaint to the remote service and reports the outcome to the view. Every request lives
 * in one CompositeSubscription. saveKomplain clears it before starting, so only the latest save is
 * active, and unsubscribe clears it when the view pauses. The network call runs on the io
 * scheduler, and results arrive on the main thread. mErrorHandler is set by field injection after
 * construction and turns failures into a message.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InputKomplainPresenter implements
        InputKomplainContract.Presenter {

    public InputKomplainContract.View mView;
    @Inject ErrorUtils mErrorHandler;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;

    private CompositeSubscription mSubscriptions;

    @Inject
    public InputKomplainPresenter(InputKomplainContract.View view, GisService gisService, BaseSchedulerProvider schedulerProvider) {

        mView = view;
        mService = gisService;
        mSchedulerProvider = schedulerProvider;

        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

        // clear() unsubscribes everything held but leaves the composite reusable for the next
        // save.
        mSubscriptions.clear();
    }

    @Override
    public void saveKomplain(String nik, String area_id, String jenis_id, String keterangan, ArrayList<String> listFile) {

        mView.showProgress();

        // Cancels any earlier save still running, so repeated confirms produce a single result.
        mSubscriptions.clear();

        // The call runs on io, and both callbacks run on the main thread so they can touch views.
        Subscription subscription = mService.saveKomplain(nik, area_id, jenis_id, keterangan, listFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    // Success
                    mView.navigateToHistory();
                    mView.hideProgress();
                }, throwable -> {
                    // Error

                    mView.hideProgress();
                    // The injected error handler turns the throwable into text for the dialog.
                    mView.showMessage(mErrorHandler.getErrorMessage(throwable));
                });

        mSubscriptions.add(subscription);
    }
}
