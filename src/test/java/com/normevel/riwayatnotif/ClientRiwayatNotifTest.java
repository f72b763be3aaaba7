/*
 * Tests a client's notification history. ClientNotifTest.notifications creates the data and
 * returns a creation time. The client opens the bell menu and taps Lihat, and the captured intent
 * starts RiwayatNotifActivity. The test then checks the header, that a pause and resume reloads
 * the same three rows without duplicates, and that the status spinner and the day picker narrow
 * the list. It also checks that a forwarded activity report opens DetilAktivitasActivity and that
 * a resume with the server gone shows a connection error.
 */
package com.normevel.riwayatnotif;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.detilaktivitas.DetilAktivitasActivity;
import com.normevel.mainmenu.ClientNotifTest;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ClientRiwayatNotifTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theClientFiltersTheNotificationHistoryByDayAndStatus() throws Exception {
        String created = ClientNotifTest.notifications(backend);

        // Bell, then "Lihat".
        MainActivity main = Backend.openMain("klien1");
        // The menu item exists only once the toolbar menu has been inflated, so the click waits
        // for it.
        Backend.waitUntil(() -> ((android.support.v7.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_notif) != null);
        shadowOf(main).clickMenuItem(R.id.menu_notif);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLihat).performClick();
        // Robolectric records started intents instead of launching them, so the intent is taken
        // from the shadow and built into a separate controller.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<RiwayatNotifActivity> controller = Robolectric.buildActivity(RiwayatNotifActivity.class, intent).setup();
        RiwayatNotifActivity history = controller.get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 3);
        // The date is formatted in the default locale with the pattern the screen uses, so the
        // header can be compared as text.
        String today = new SimpleDateFormat("dd MMM yyyy").format(Calendar.getInstance().getTime());
        String screen = Backend.texts(history.getWindow().getDecorView());
        // The window text must begin with the title, today's date and the first status option.
        assertTrue(screen, screen.startsWith("RIWAYAT KOMPLAIN\n" + today + "\nSEMUA\n"));
        assertTrue(screen, screen.contains("Lampu lobby mati\n") && screen.contains("Sampah menumpuk\n")
                && screen.contains("Lap kaca pintu masuk - Kaca retak\n"));

        // Back from another screen the list loads again and is the same, never with a row twice.
        Spinner status = history.findViewById(R.id.spStatusNotif);
        Object loaded = status.getAdapter();
        // A one-element array lets the anonymous observer write the running maximum.
        int[] most = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Keeps the largest count seen at any full change, so a reload that added rows
                // before clearing the old ones would push it above three.
                most[0] = Math.max(most[0], list.getAdapter().getItemCount());
            }
        });
        // Pause and resume stand for coming back from another screen and start a new load.
        controller.pause().resume();
        // A new spinner adapter object shows that the reload ran, one spinner child means its
        // selected view is drawn, and rows must be back.
        Backend.waitUntil(() -> status.getAdapter() != loaded && status.getChildCount() == 1 && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, most[0]);

        // The option at index 2 must leave only the complaint in PROSES status.
        status.setSelection(2);
        Backend.waitUntil(() -> list.getChildCount() == 1);
        // created comes in yyyy-MM-dd HH:mm:ss form and is reformatted to the dd MMM yyyy HH:mm
        // form the row shows.
        String when = new SimpleDateFormat("dd MMM yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created));
        assertEquals("Lampu lobby mati\n" + when + "\nPROSES\n", Backend.texts(list));
        status.setSelection(3);
        // The option at index 3 matches nothing, so the not-found panel shows and the list is
        // empty.
        Backend.waitUntil(() -> history.findViewById(R.id.llNotFound).getVisibility() == View.VISIBLE && list.getChildCount() == 0);

        // Yesterday had nothing; today again, with every status.
        status.setSelection(0);
        Backend.waitUntil(() -> list.getChildCount() == 3);
        Calendar day = Calendar.getInstance();
        // Yesterday is computed separately here so the header can be checked after the picker
        // moves one day back.
        day.add(Calendar.DAY_OF_MONTH, -1);
        // An offset of -1 picks the day before today, which has no notifications.
        Supervisors.pickDay(history.findViewById(R.id.txtDate), -1);
        Backend.waitUntil(() -> history.findViewById(R.id.llNotFound).getVisibility() == View.VISIBLE && list.getChildCount() == 0);
        assertTrue(Backend.texts(history.getWindow().getDecorView()).contains(new SimpleDateFormat("dd MMM yyyy").format(day.getTime())));
        Supervisors.pickDay(history.findViewById(R.id.txtDate), 0);
        // Picking offset 0 returns to today, and all three rows come back with the filter reset.
        Backend.waitUntil(() -> list.getChildCount() == 3);

        // The forwarded activity report opens the activity detail.
        Supervisors.row(list, "Lap kaca pintu masuk").performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(DetilAktivitasActivity.class.getName(), open.getComponent().getClassName());
        // The forwarded report row must open the activity detail with type notifpengawas.
        assertEquals("notifpengawas", open.getStringExtra("type"));

        // Back again while the server cannot be reached: the screen says so.
        backend.after();
        // The rule's after() has already run, so this reload cannot reach the server and must
        // raise the error dialog.
        controller.pause().resume();
        Backend.waitUntil(() -> Backend.dialogText().contains("Koneksi ke server gagal"));
    }
}
