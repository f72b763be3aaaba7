/*
 * Loads the supervised operators, their last activities and a project percentage for the
 * dashboard. It also fetches the finished activities for an area and removes a subordinate,
 * pushing each result to the view. Requests run on the io scheduler and are observed on the main
 * thread. Every request is kept in one composite, which unsubscribe clears. getAktivitasDone and
 * deleteBawahan clear that composite before they start, which cancels any dashboard load still
 * running. A successful delete reloads the dashboard. The preferences and error handler are
 * injected only after the constructor returns, so no method may run before injection ends.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.content.SharedPreferences;

import com.normevel.data.model.LastActOperator;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI ({@link DashboardPengawasFragment}), retrieves the data and updates
 * the UI as required.
 */

public class DashboardPengawasPresenter implements DashboardPengawasContract.Presenter {

    public DashboardPengawasContract.View mView;
    public GisService                     mService;
    public BaseSchedulerProvider          mSchedulerProvider;
    /**
     * Holds each running request so that all of them can be cancelled together.
     */
    private CompositeSubscription         mSubscriptions;

    /**
     * Null inside the constructor; member injection sets it afterwards.
     */
    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    ErrorUtils mErrorHandler;

    @Inject
    public DashboardPengawasPresenter(DashboardPengawasContract.View mView,
                                      GisService service,
                                      BaseSchedulerProvider schedulerProvider) {

        this.mView = mView;
        this.mService = service;
        this.mSchedulerProvider = schedulerProvider;

        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

        // Starting the screen means one full dashboard load.
        getOperatorAndLastAct();
    }

    @Override
    public void unsubscribe() {

        // clear, unlike unsubscribe, leaves the composite open, so a later subscribe can still add
        // requests to it.
        mSubscriptions.clear();
    }

    /**
     * Get data operator yang diawasi dan last activity tiap operator
     */
    @Override
    public void getOperatorAndLastAct() {

        Subscription subscription;

        // A role of "pe" (any case) uses the plain endpoints. Any other role, including an absent
        // one that reads as "", uses the BySpv endpoints.
        if(mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){

            // The stages run in order: subordinates are pushed to the view, then last activities
            // are fetched with the same nik and pushed, then the project percentage is fetched by
            // karyawan_klien_id. That last result is dropped by the empty onNext. An error at any
            // stage skips the later stages, while data already pushed stays on the view.
            subscription = mService.getBawahan(mSharedPreferences.getString("nik", ""))
                    .doOnNext(results -> mView.setDataBawahan(results.getData()))
                    .flatMap(results -> mService.getLastActOperator(mSharedPreferences.getString("nik", ""))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()))
                    .doOnNext(results -> mView.setDataLastAct(results.getData()))
                    .flatMap(results -> mService.getPresentaseProject(mSharedPreferences.getString("karyawan_klien_id", ""))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(results -> {
                            },
                            error -> {
                                mView.showMessage(mErrorHandler.getErrorMessage(error));
                            });

        }else {

            // Same three stages as the branch above, with the supervisor endpoints for the first
            // two.
            subscription = mService.getBawahanBySpv(mSharedPreferences.getString("nik", ""))
                    .doOnNext(results -> mView.setDataBawahan(results.getData()))
                    .flatMap(results -> mService.getLastActOperatorBySpv(mSharedPreferences.getString("nik", ""))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()))
                    .doOnNext(results -> mView.setDataLastAct(results.getData()))
                    .flatMap(results -> mService.getPresentaseProject(mSharedPreferences.getString("karyawan_klien_id", ""))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(results -> {
                            },
                            error -> {
                                mView.showMessage(mErrorHandler.getErrorMessage(error));
                            });
        }

        // Kept so that unsubscribe, or a later clear, cancels it.
        mSubscriptions.add(subscription);
    }

    /**
     * Get data aktivitas berdasarkan area
     *
     * @param areaId id area
     * @param lastActOperator data last act si operator
     */
    @Override
    public void getAktivitasDone(String areaId, LastActOperator lastActOperator) {

        // Cancels any dashboard load still in flight before this request starts.
        mSubscriptions.clear();
        // The query uses the operator's nik together with the area. The same operator object goes
        // to the dialog with the results.
        Subscription subscription = mService.getAktivitasDone(lastActOperator.getKaryawan_nik(),
                areaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                            mView.showDialogAktivitasDone(results.getData(), lastActOperator);
                        },
                        error -> {
                            // Failures here are only printed; the view is not told.
                            error.printStackTrace();
                        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void deleteBawahan(String nikBawahan) {

        // Clearing first cancels a running load, so it cannot push stale data after the delete.
        mSubscriptions.clear();
        Subscription subscription = mService.deleteBawahan(nikBawahan)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {

                            // On success the whole dashboard is loaded again, so the list and last
                            // activities reflect the change.
                            getOperatorAndLastAct();
                        },
                        error -> {
                            mView.showMessage(mErrorHandler.getErrorMessage(error));
                        });

        mSubscriptions.add(subscription);
    }
}
