package com.normevel.fcm;

import android.util.Log;

import com.normevel.GisApplication;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends each refreshed FCM token to the app server, but only for a logged-in user.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private CompositeSubscription mSubscriptions;

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Send the Instance ID token to the app server.
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Sends the token to the app server if the user is logged in.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        mSubscriptions = new CompositeSubscription();

        // Proceeds only when "islogin" is true. The flag defaults to false, so a missing value
        // skips the upload.
        Boolean statuslogin = ((GisApplication) getApplication()).getGisServiceComponent().getSharedPreferences().getBoolean("islogin", false);
        Log.d("statuslogin", String.valueOf(statuslogin));
        if (statuslogin) {
                mSubscriptions.clear();
                // Sends the stored "nik" (or an empty string if none is stored) together with the
                // new token. The response is ignored.
                Subscription subscription = ((GisApplication) getApplication()).getGisServiceComponent().getGisService().generateToken(((GisApplication) getApplication()).getGisServiceComponent().getSharedPreferences().getString("nik", ""), token).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {

                        }, e -> {
                            // A failure is only logged and the token is not resent here.
                            Log.e("e", e.getLocalizedMessage());

                        });

                mSubscriptions.add(subscription);
        }
    }

}
