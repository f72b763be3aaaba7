/*
 * Runs the detail screen's network calls and routes each outcome to the view. Every request comes
 * from GisService, runs on the io scheduler, is observed on the Android main thread, and is kept
 * in a CompositeSubscription that unsubscribe clears. On success the view shows data or closes the
 * screen; on failure it hides progress and shows the text ErrorUtils derives from the error.
 * ErrorUtils and SharedPreferences are injected after the constructor, so they are null inside it.
 */
package com.normevel.detilaktivitas;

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

public class DetilAktivitasPresenter implements DetilAktivitasContract.Presenter {
    @Inject ErrorUtils mErrorHandler;
    public DetilAktivitasContract.View mView;
    public GisService mService;
    public BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds every live request. clear unsubscribes all of them and leaves the container usable for
     * new ones, which lets each new load start from an empty set.
     */
    private CompositeSubscription mSubscriptions;
    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    public DetilAktivitasPresenter(DetilAktivitasContract.View mView, GisService mService, BaseSchedulerProvider mSchedulerProvider) {
        this.mView = mView;
        this.mService = mService;
        this.mSchedulerProvider = mSchedulerProvider;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Runs as an injected method after the constructor, and hands this presenter to the view so
     * the view can call back into it.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * Cancels pending requests, so no further callback reaches the view. Later calls can still add
     * new requests.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {
    }

    /**
     * Cancels any request still running, including an update or an approval, so only the latest
     * load reaches the view.
     */
    @Override
    public void getDetilAktivitas(String idAktivitas, String type) {

        mView.showProgress();
        mSubscriptions.clear();

        Subscription subscription;

        // type must not be null. The values aktivitas, tunda and periksa, in any letter case, read
        // the activity directly; for example, TUNDA takes this branch. Any other value asks for a
        // subordinate's notification detail using the stored role.
        if (type.equalsIgnoreCase("aktivitas") || type.equalsIgnoreCase("tunda") || type.equalsIgnoreCase("periksa")) {
            subscription = mService.getDetailAktivitas(idAktivitas).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(result -> {
                                // The role comes from SharedPreferences and is an empty string
                                // when no role is stored.
                                mView.setData(result.getData(), mSharedPreferences.getString("role", ""));
                                mView.hideProgress();
                            },
                            error -> {
                                mView.hideProgress();
                                mView.showMessage(mErrorHandler.getErrorMessage(error));
                            });
        }else{
            subscription = mService.getDetailNotifFromBawahan(idAktivitas, mSharedPreferences.getString("role", "")).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(result -> {
                              mView.setData(result.getData(), mSharedPreferences.getString("role", ""));
                              mView.hideProgress();
                            },
                            error -> {
                                mView.hideProgress();
                                mView.showMessage(mErrorHandler.getErrorMessage(error));
                            });
        }
        mSubscriptions.add(subscription);
    }

    /**
     * Unlike the other requests, this one does not clear the set first, so it runs alongside any
     * request already pending. On success the screen exits before the progress indicator is
     * hidden.
     */
    @Override
    public void aksiNotif(String idNotif, String klien, String status) {
        mView.showProgress();

        Subscription subscription = mService.aksiNotif(idNotif, klien, status).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(result -> {
                        mView.exit();
                        mView.hideProgress();
                    },
                        error -> {
                            error.printStackTrace();
                            mView.hideProgress();
                            mView.showMessage(mErrorHandler.getErrorMessage(error));
                        });
        mSubscriptions.add(subscription);
    }

    /**
     * Clears pending requests, then sends the update with the photo list as given. On success it
     * hides progress and exits; on failure the screen stays open and shows a message.
     */
    @Override
    public void updateAktivitas(String id, String keterangan, String nik, String laporan, ArrayList<String> foto, String latitude, String longitude) {
        mView.showProgress();
        mSubscriptions.clear();

        Subscription subscription = mService.updateAktivitas(id, keterangan, nik, laporan, foto, latitude, longitude).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(results -> {
                                mView.hideProgress();
                                mView.exit();
                            },
                            error -> {
                                mView.hideProgress();
                                mView.showMessage(mErrorHandler.getErrorMessage(error));
                            });
        mSubscriptions.add(subscription);
    }

    /**
     * Follows the same flow as updateAktivitas: earlier requests are cancelled, and the screen
     * exits only if the approval succeeds.
     */
    @Override
    public void setujuiAktivitas(String id_aktivitas, String isSetuju, String komentar) {
        mView.showProgress();
        mSubscriptions.clear();

        Subscription subscription = mService.setujuiAktivitas(id_aktivitas, isSetuju, komentar).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(results -> {
                            mView.hideProgress();
                            mView.exit();
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showMessage(mErrorHandler.getErrorMessage(error));
                        });
        mSubscriptions.add(subscription);
    }
}
