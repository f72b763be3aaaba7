/*
 * Drives the client's side of the notification bell in MainActivity against the server that the
 * Backend rule runs. notifications seeds two complaints, a supervisor taking up the first, and an
 * operator activity reported to the client. The test logs in as klien1, waits for the badge, then
 * checks the popup's rows, the unread circle, the detail screen and the history button. The same
 * popup dialog and MainActivity controller stay in use around the detail activity. The controller
 * is paused before the detail is built and resumed after it, and only then is the badge checked
 * again.
 */
package com.normevel.mainmenu;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.normevel.riwayatnotif.RiwayatNotifActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import static com.normevel.Backend.post;
import static com.normevel.mainmenu.dashboardclient.DashboardClientFragmentTest.PNG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ClientNotifTest {

    /**
     * A new Backend for each test, because JUnit makes a new test instance per method; its url is
     * the base for every request below.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Two complaints of the client, a supervisor taking up the first one, and an operator's activity
     * reported to the client; returns the first complaint's laporan_date_create.
     */
    public static String notifications(Backend backend) throws Exception {
        String created = Backend.complaints(backend);
        // op2's activity in area 1 with laporan=klien is the entry that reaches the client. The
        // photo is the base64 PNG sent as one URL-encoded foto[] field, where %5B%5D is the
        // encoded brackets. A status other than 200 fails the setup before any screen is built.
        assertEquals(200, post(backend.url + "apps/simpanaktivitasv2", "area_id=1&aktivitas_id=102&nik=&nik_bawahan=op2&laporan=klien"
                + "&keterangan=Kaca+retak&foto%5B%5D=" + URLEncoder.encode(PNG, "UTF-8")));
        return created;
    }

    @Test
    public void theBellCountsTheUnreadNotificationsAndOpensThem() throws Exception {
        String created = notifications(backend);

        // logIn returns the Intent that the login screen would hand on, and setup carries
        // MainActivity through create, start and resume as a logged-in client.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Backend.logIn("klien1", "123456")).setup();
        MainActivity main = controller.get();
        // badge returns null until the toolbar menu carries a BadgeDrawable, so this wait also
        // covers the menu being built.
        Backend.waitUntil(() -> "2".equals(SupervisorNotifBellTest.badge(main)));

        shadowOf(main).clickMenuItem(R.id.menu_notif);
        // The bell's popup is taken to be the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 3);
        // Converts the server's yyyy-MM-dd HH:mm:ss creation time to the popup's dd MMM yyyy
        // HH:mm. This drops the seconds and writes the month as a short name in the default
        // locale.
        String when = new SimpleDateFormat("dd MMM yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created));
        String shown = Backend.texts(list);
        // The expected strings assume that texts ends each view's text with a newline, so the
        // title, time and status sit on consecutive lines of one row.
        assertTrue(shown, shown.contains("Lampu lobby mati\n" + when + "\nPROSES\n"));
        assertTrue(shown, shown.contains("Lap kaca pintu masuk - Kaca retak\n"));
        assertTrue(shown, shown.contains("Sampah menumpuk\n"));
        View row = Supervisors.row(list, "Lampu lobby mati");
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgCircle).getVisibility());

        // The complaint opens with its detail and counts as read afterwards.
        row.performClick();
        // Checked right after the click with no wait, so the circle must be hidden synchronously
        // by the click itself.
        assertEquals(View.GONE, row.findViewById(R.id.imgCircle).getVisibility());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetilKomplainActivity.class.getName(), open.getComponent().getClassName());
        // The main screen is paused while the detail runs, as it would be in the foreground
        // switch. The resume below is what precedes the badge dropping to 1.
        controller.pause();
        DetilKomplainActivity detail = Robolectric.buildActivity(DetilKomplainActivity.class, open).setup().get();
        Backend.waitUntil(() -> Backend.texts(detail.getWindow().getDecorView()).contains("Lampu lobby mati"));
        assertTrue(Backend.texts(detail.getWindow().getDecorView()).contains("Lobby Utama\n"));
        controller.resume();
        Backend.waitUntil(() -> "1".equals(SupervisorNotifBellTest.badge(main)));

        // btnLihat on the same popup dialog leads to the full notification history.
        dialog.findViewById(R.id.btnLihat).performClick();
        assertEquals(RiwayatNotifActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
