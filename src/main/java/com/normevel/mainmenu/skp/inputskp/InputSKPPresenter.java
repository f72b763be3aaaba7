/*
 * Talks to the survey service for the SKP page. getSkp fetches the survey and inputSkp saves the
 * answers. Both read the stored "nik" string, show progress, run the request on the io scheduler,
 * and report back to the view on the main thread. Every subscription goes into one
 * CompositeSubscription, which unsubscribe clears when the fragment is destroyed.
 */
package com.normevel.mainmenu.skp.inputskp;

import android.content.SharedPreferences;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InputSKPPresenter implements InputSKPContract.Presenter {
    public InputSKPContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    /**
     * Collects every in-flight request so that one clear() cancels them all.
     */
    private CompositeSubscription mSubscriptions;

    @Inject
    ErrorUtils mErrorHandler;
    @Inject
    SharedPreferences mSharedPreferences;

    @Override
    public void subscribe() {
        getSkp();
    }

    @Override
    public void unsubscribe() {
        // clear() cancels the held requests but keeps the container usable for later adds.
        mSubscriptions.clear();
    }

    @Inject
    public InputSKPPresenter(InputSKPContract.View view, GisService service, BaseSchedulerProvider baseSchedulerProvider) {
        mView = view;
        mService = service;
        mSchedulerProvider = baseSchedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void getSkp() {
        // showProgress runs before the request, and both callbacks call hideProgress first, so the
        // spinner always stops before data or an error is shown.
        mView.showProgress();
        //melakukan permintaan ke server untuk mengakses data dalam bentuk object
        //dengan menggunakan rxjava dan observable
        Subscription subscription = mService.getSurvey(mSharedPreferences.getString("nik", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        result -> {
                            mView.hideProgress();
                            mView.setData(result.getData());
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showMessage(mErrorHandler.getErrorMessage(error));
                        }
                );

        // Added so unsubscribe can cancel the request if the fragment goes away first.
        mSubscriptions.add(subscription);
    }

    @Override
    public void inputSkp(String idSurvey, String nama, String jabatan, String catatan, ArrayList<String> listIdPertanyaan, ArrayList<String> listNilai) {
        // The same flow as getSkp, except that success leads to resultInput instead of setData.
        mView.showProgress();
        //melakukan permintaan ke server untuk menyimpan data survey
        //dengan menggunakan rxjava dan observable
        Subscription subscription = mService.simpanSurvey(mSharedPreferences.getString("nik", ""), idSurvey, nama,
                jabatan, catatan, listIdPertanyaan, listNilai)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        result -> {
                            mView.hideProgress();
                            mView.resultInput();
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showMessage(mErrorHandler.getErrorMessage(error));
                        }
                );

        // Added for the same reason as in getSkp.
        mSubscriptions.add(subscription);
    }
}
