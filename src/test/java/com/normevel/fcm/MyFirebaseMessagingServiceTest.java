/*
 * Feeds hand-built RemoteMessage objects to MyFirebaseMessagingService.onMessageReceived and
 * checks the result. It inspects what lands in Robolectric's shadow NotificationManager, or which
 * activity is started. Messages of type "notif" become a notification at id 0 whose content intent
 * opens a detail screen chosen by the action. A "popup" message instead starts
 * PopupPeringatanTLActivity. A message with no type posts nothing, and a message built with only a
 * body posts that body.
 */
package com.normevel.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.normevel.Backend;
import com.normevel.R;
import com.normevel.detilaktivitas.DetilAktivitasActivity;
import com.normevel.detilkomplain.DetilKomplainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aNotifMessagePostsANotificationToTheDetailAndAPopupMessageOpensTheWarning() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The "laporan" action with id 105 should give a notification whose content intent targets
        // DetilAktivitasActivity with extras id "105" and type "aktivitas".
        service.onMessageReceived(message("notif", "Laporan baru dari Budi", "laporan", "105"));
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Laporan baru dari Budi", shadowOf(notification).getContentText().toString());
        // getSavedIntent reads back the Intent wrapped in the notification's PendingIntent, so the
        // extras can be checked without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetilAktivitasActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("105", open.getStringExtra("id"));
        assertEquals("aktivitas", open.getStringExtra("type"));

        // A second report before the first is tapped opens the second.
        service.onMessageReceived(message("notif", "Laporan baru dari Siti", "laporan", "106"));
        // The second report reuses notification id 0, and its intent now carries "106". A tap
        // after both messages opens the newer report.
        assertEquals("106", shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().getStringExtra("id"));

        service.onMessageReceived(message("notif", "Komplain baru", "klien", "7"));
        open = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        // The "klien" action switches the target to DetilKomplainActivity with type "komplain".
        assertEquals(DetilKomplainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("komplain", open.getStringExtra("type"));
        // Exactly one notification exists after three notif messages, because each one replaced
        // the last at id 0.
        assertEquals(1, shadowOf(manager).size());

        service.onMessageReceived(message("popup", "Segera periksa area Lobby Utama", null, null));
        // The popup message posts no notification. It starts the warning activity from the
        // application context, which is why the application's shadow is asked for the next started
        // activity.
        Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PopupPeringatanTLActivity.class.getName(), popup.getComponent().getClassName());
        PopupPeringatanTLActivity activity = Robolectric.buildActivity(PopupPeringatanTLActivity.class, popup).setup().get();
        assertTrue(Backend.dialogText().contains("Segera periksa area Lobby Utama"));
        // The dialog's OK button is what closes the whole activity.
        activity.notifDialog.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDataMessageWithoutTypeIsIgnoredAndANotificationPayloadShowsItsBody() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Map<String, String> data = new HashMap<>();
        data.put("message", "Tanpa jenis");
        // The data has a message but no "type" key, so nothing is posted and the manager stays
        // empty.
        service.onMessageReceived(new RemoteMessage("server", data, null));
        assertEquals(0, shadowOf(manager).size());

        // This constructor form carries no data map, only a body string, and that body becomes the
        // notification's content text.
        service.onMessageReceived(new RemoteMessage("console", null, "Pemeliharaan server malam ini"));
        assertEquals("Pemeliharaan server malam ini", shadowOf(shadowOf(manager).getNotification(0)).getContentText().toString());
    }

    /**
     * action and id are added only when action is non-null. Popup messages carry just type and
     * message, so they have no target screen.
     */
    private static RemoteMessage message(String type, String text, String action, String id) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("message", text);
        if (action != null) {
            data.put("action", action);
            data.put("id", id);
        }
        return new RemoteMessage("server", data, null);
    }
}
