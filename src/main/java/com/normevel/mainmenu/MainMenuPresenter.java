/*
 * Presenter for the main menu screen. Each request method reads the stored "nik" preference,
 * starts one or two GisService calls on the io scheduler, and switches back to the Android main
 * thread to turn the result into view calls. Failures are turned into message text by ErrorUtils.
 * Every subscription is added to one CompositeSubscription, so unsubscribe() cancels all pending
 * work at once. The view, service and scheduler provider arrive through the constructor, while the
 * error handler and preferences are field-injected afterwards, so no request method may run before
 * injection completes.
 */
package com.normevel.mainmenu;

import android.content.SharedPreferences;
import android.widget.ImageView;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.ErrorUtils;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainMenuPresenter implements MainMenuContract.Presenter{
    private final MainMenuContract.View mView;
    private final GisService mService;
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds every request subscription made by this presenter. clear() cancels them all but leaves
     * the composite usable, so requests added after unsubscribe() or after the clears in the
     * password methods still run.
     */
    private final CompositeSubscription mSubscriptions;
    /**
     * Null until the members injector runs after construction. Every error callback below depends
     * on it.
     */
    @Inject
    ErrorUtils mErrorHandler;
    /**
     * Supplies the "nik" value sent with most requests. A missing key yields an empty string,
     * which is still sent to the server.
     */
    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    public MainMenuPresenter(MainMenuContract.View view, GisService service, BaseSchedulerProvider schedulerProvider){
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
        // clear() rather than unsubscribe(), so the same presenter can add new requests
        // afterwards.
        mSubscriptions.clear();
    }

    @Override
    public void getJenisKomplain() {
        // Two chained requests. The area list is pushed to the view first, on the main thread, then
        // the complaint types are fetched. If the area call fails, the second call never runs and only the error
        // message is shown.
        Subscription subscription = mService.getAreaClient(mSharedPreferences.getString("nik",""))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(results->{
                    mView.setArea(results.getData());
                })
                .flatMap(results-> {
                    // The area result is discarded here. The complaint-type request takes no input
                    // from it, so sequencing is the only link between the two calls.
                    return mService.getJenisKomplain()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    // Runs on the main thread because of the outer observeOn, and only the
                    // complaint-type payload reaches it.
                    mView.setJenis(results.getData());
                }, e -> {
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getNotifKlien() {
        // Same shape as getNotifPengawas, differing only in the service endpoint. Both feed
        // setNotif.
        Subscription subscription = mService.getNotifKlien(mSharedPreferences.getString("nik",""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                    mView.setNotif(results.getData());
                }, e -> {
                    mView.showMessage(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getNotifPengawas() {
        Subscription subscription = mService.getNotifPengawas(mSharedPreferences.getString("nik", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(results -> {
                   mView.setNotif(results.getData());
                }, e -> mView.showMessage(mErrorHandler.getErrorMessage(e)));
        mSubscriptions.add(subscription);
    }

    @Override
    public void updateNotif(String id, ImageView imageView, String type) {
        // No network call here. The id, image view and type go straight to the view for navigation.
        mView.navigateToDetilNotif(id, imageView, type);
    }

    @Override
    public void logout() {
        // Navigation to login happens only after the server accepts the logout. On failure no
        // navigation happens, and the error goes to showMessageNotif rather than showMessage.
        Subscription subscription = mService.logout(mSharedPreferences.getString("nik", ""), "logout")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result->{
                    mView.navigateToLogin();
                }, e->{
                    mView.showMessageNotif(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void logoutKlien() {
        Subscription subscription = mService.logoutKlien(mSharedPreferences.getString("nik", ""), "logout")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result->{
                    mView.navigateToLogin();
                }, e->{
                    mView.showMessageNotif(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void addTglLahir(String date) {
        // The date string is passed through unchanged, in whatever format the caller supplies.
        Subscription subscription = mService.simpanTglLahir(mSharedPreferences.getString("nik", ""), date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result->{
                    mView.hideDialog();
                }, e->{
                    mView.hideProgress();
                    mView.showMessageNotif(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void addTglLahirKlien(String tglLahir) {
        // Progress is shown before the request starts, and both callbacks hide it. If the
        // subscription is cleared first, neither callback runs.
        mView.showProgress();
        Subscription subscription = mService.simpanTglLahirKlien(mSharedPreferences.getString("nik", ""), tglLahir)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result->{
                    mView.hideProgress();
                    mView.hideDialog();
                }, e->{
                    mView.hideProgress();
                    mView.showMessageNotif(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updatePass(String oldPass, String newPass, String newPass2) {
        mView.showProgress();
        // Cancels every pending request from this presenter, including notification or area loads,
        // before the password change starts. Calling updatePass twice in a row therefore cancels
        // the first request instead of running both.
        mSubscriptions.clear();
        // No local check compares newPass with newPass2. All three values are sent as given.
        Subscription subscription = mService.updatePassword(oldPass, newPass, newPass2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result->{
                    mView.hideProgress();
                    mView.hideDialogPassword();
                }, e->{
                    mView.hideProgress();
                    mView.showToast(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updatePassKlien(String oldPass, String newPass, String newPass2) {
        mView.showProgress();
        // Same clearing as updatePass; the two methods differ only in the service endpoint.
        mSubscriptions.clear();
        Subscription subscription = mService.updatePasswordKlien(oldPass, newPass, newPass2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result->{
                    mView.hideProgress();
                    mView.hideDialogPassword();
                }, e->{
                    mView.hideProgress();
                    mView.showToast(mErrorHandler.getErrorMessage(e));
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void generateToken(String api) {
        // The token result itself is ignored. flatMap only orders it before the version lookup, so
        // a failed token request means the version check never runs.
        Subscription subscription = mService.generateToken(mSharedPreferences.getString("nik", ""), api)
                .flatMap(result->{
                    return mService.getVersion()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result->{
                    // The update prompt appears only when the server's version_code differs,
                    // ignoring case, from this literal. An equal code produces no view call.
                    if (!result.getData().getVersion_code().equalsIgnoreCase("1.8.10"))
                        mView.showMessageForUpdate(result.getData().getVersion_status());
                }, e->{

                });
        mSubscriptions.add(subscription);

    }
}
