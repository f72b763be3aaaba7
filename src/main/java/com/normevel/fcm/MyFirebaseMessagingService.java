package com.normevel.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.normevel.R;
import com.normevel.detilaktivitas.DetilAktivitasActivity;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns incoming FCM messages into either a system notification or a full-screen popup.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM App";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Data messages are the type
        // traditionally used with GCM. Notification messages are only received here in onMessageReceived when the app
        // is in the foreground. When the app is in the background an automatically generated notification is displayed.
        // When the user taps on the notification they are returned to the app. Messages containing both notification
        // and data payloads are treated as notification messages. The Firebase console always sends notification
        // messages.

        Log.e(TAG, "From: " + remoteMessage.getFrom());
        // Data messages are routed by "type", in any letter case: "notif" posts a notification and
        // "popup" opens the warning activity. Any other value, or none, does neither.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Notif contain data: " + remoteMessage.getData());

            if ("notif".equalsIgnoreCase(remoteMessage.getData().get("type"))) {
                sendNotification(remoteMessage);
            } else if ("popup".equalsIgnoreCase(remoteMessage.getData().get("type"))) {
                sendPopUp(remoteMessage);
            }
        }

        // A notification payload also posts a notification. If the same message carries type
        // "notif", it is posted twice, but the shared ID 0 makes the second replace the first.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notif From FirebaseConsole when App in ForeGround: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage);
        }


    }

    /**
     * Started from a service, so FLAG_ACTIVITY_NEW_TASK is required. CLEAR_TOP removes any
     * activities above an existing popup in that task.
     */
    private void sendPopUp(RemoteMessage remoteMessage) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("message", remoteMessage.getData().get("message"));

        intent.putExtras(bundle);
        intent.setClass(this, PopupPeringatanTLActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message body received.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        // Create the pending intent to launch the activity
        Intent intent = new Intent();
        // Comparing from the constant means a missing "action" simply fails to match. "laporan"
        // opens activity details with type "aktivitas"; "klien" opens complaint details with type
        // "komplain"; any other value keeps the bare intent.
        if ("laporan".equalsIgnoreCase(remoteMessage.getData().get("action"))) {
            intent = new Intent(this, DetilAktivitasActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", remoteMessage.getData().get("id"));
            bundle.putString("type", "aktivitas");
            intent.putExtras(bundle);

        }
        if ("klien".equalsIgnoreCase(remoteMessage.getData().get("action"))) {
            intent = new Intent(this, DetilKomplainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", remoteMessage.getData().get("id"));
            bundle.putString("type", "komplain");
            intent.putExtras(bundle);

        }
        // NEW_TASK is needed because the launch comes from a service context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once, on the first tap. FLAG_UPDATE_CURRENT
        // puts this message's extras into a pending intent still waiting for the same screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigTextStyle bigTextStyle  = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(getString(R.string.app_name));
        // The expanded view shows the full "message", while the collapsed view shows it as one
        // line via setContentText. A notification payload without "message" shows its body.
        String message = remoteMessage.getData().get("message");
        if (message == null && remoteMessage.getNotification() != null) {
            message = remoteMessage.getNotification().getBody();
        }
        bigTextStyle.bigText(message);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setStyle(bigTextStyle);


        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
