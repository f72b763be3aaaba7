// Stand-in for Firebase's instance id service: the push service is a server these machines lack,
// and the served Firebase versions no longer hold this class. A plain Service whose subclass
// overrides onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
