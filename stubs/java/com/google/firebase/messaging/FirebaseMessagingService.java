// Stand-in for Firebase's messaging service: the push service is a server these machines lack,
// and the served Firebase versions no longer hold this class. A plain Service whose subclass
// overrides onMessageReceived; a test calls it with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
