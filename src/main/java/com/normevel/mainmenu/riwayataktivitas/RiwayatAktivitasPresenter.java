/*
 * Loads activity history from GisService and reports back to the view through showProgress,
 * hideProgress, setData and showMessage. getHistory chooses the request by the stored role, runs
 * it on an io thread and delivers the result on the main thread. It keeps each subscription in a
 * CompositeSubscription that unsubscribe clears. The preferences and error helper are
 * field-injected after construction, so they are ready only once the members injector has run.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.content.SharedPreferences;
import android.util.Log;

import com.normevel.data.model.Aktivitas;
import com.normevel.data.model.Results;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RiwayatAktivitasPresenter implements RiwayatAktivitasContract.Presenter {
    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    ErrorUtils mErrorHandler;

    public RiwayatAktivitasContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds every pending request; clear ends them all, and the set still accepts new ones
     * afterwards.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * 0 for the op request and 1 for the other one. It is set before subscribing and passed to
     * setData along with the rows.
     */
    private int jenis;
    @Inject
    public RiwayatAktivitasPresenter(RiwayatAktivitasContract.View view, GisService service, BaseSchedulerProvider schedulerProvider) {
        this.mView = view;
        this.mService = service;
        this.mSchedulerProvider = schedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getHistory(final String date,final String status,final String id_bawahan) {
        // The view empties its list and shows loading before the request starts.
        mView.showProgress();
        Observable<Results<Aktivitas>> call;
        // Role op, in any case, fetches by its own nik alone and ignores date, status and
        // id_bawahan. Every other role, including a missing one read as empty, sends all four
        // values.
        if(mSharedPreferences.getString("role","").equalsIgnoreCase("op")) {
            call = mService.getHistory(mSharedPreferences.getString("nik",""));
            jenis =0;
        }
        else{
            call = mService.getHistoryBawahan(mSharedPreferences.getString("nik", ""),date,status,id_bawahan);
            jenis =1;
        }

        // Results are observed on the main thread so the view can be touched, while subscribeOn io
        // keeps the network call off it.
        Subscription s = call
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Action1<Results<Aktivitas>>() {
                            @Override
                            public void call(Results<Aktivitas> response) {
                                Log.e("data",new Gson().toJson(response)+id_bawahan+date);
                                mView.hideProgress();
                                mView.setData(response.getData(),jenis);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // An error hides loading and passes the text from ErrorUtils to
                                // showMessage.
                                mView.hideProgress();
                                mView.showMessage(mErrorHandler.getErrorMessage(throwable));
                            }
                        }
                );
        // Kept so unsubscribe can cancel the request when the fragment pauses.
        mSubscriptions.add(s);
    }


}
