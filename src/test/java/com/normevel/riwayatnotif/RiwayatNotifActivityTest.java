/*
 * Tests a team leader's notification history. SupervisorNotifBellTest.reportAndComplaint creates a
 * report and a complaint, and the complaint is set to proses through the server before user pe1 is
 * set up. RiwayatNotifActivity is then started with no intent, and the test checks both rows, the
 * status filter and an empty previous day. It also checks that tapping the complaint opens
 * DetilKomplainActivity with its id, and that a resume with the server gone shows a connection
 * error.
 */
package com.normevel.riwayatnotif;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.normevel.mainmenu.SupervisorNotifBellTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RiwayatNotifActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theTlListsNotificationsByDayAndStatus() {
        // Element 1 is the complaint id, which is used both to change its status and to check the
        // detail intent.
        String complaint = SupervisorNotifBellTest.reportAndComplaint(backend)[1];
        // The complaint is moved to proses before the screen opens, so its row shows PROSES.
        Supervisors.call(backend, "POST apps/aksinotifpengawas", "laporan_id", complaint, "klien", "", "status", "proses");
        Supervisors.main("pe1");

        ActivityController<RiwayatNotifActivity> controller = Robolectric.buildActivity(RiwayatNotifActivity.class).setup();
        RiwayatNotifActivity history = controller.get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        Supervisors.settle(() -> list.getChildCount() == 2);
        String rows = Supervisors.rows(list);
        // Each .* absorbs the time in a row, so the regex fixes the titles, the statuses and the
        // order: the complaint first, then the report.
        assertTrue(rows, rows.matches("Lantai lobby licin .* PROSES \nSapu dan pel lantai lobby - Sudah dikerjakan .* LAPOR \n"));

        Spinner status = history.findViewById(R.id.spStatusNotif);
        // The option at index 2 keeps only the proses complaint.
        status.setSelection(2);
        Supervisors.settle(() -> list.getChildCount() == 1);
        assertTrue(Supervisors.rows(list).startsWith("Lantai lobby licin"));
        status.setSelection(0);
        Supervisors.settle(() -> list.getChildCount() == 2);

        // An offset of -1 moves the picker to yesterday, when nothing was created.
        Supervisors.pickDay(history.findViewById(R.id.txtDate), -1);
        Supervisors.settle(() -> list.getChildCount() == 0);
        // The not-found panel must contain exactly this one line.
        assertEquals("Tidak ada notifikasi\n", Backend.texts(history.findViewById(R.id.llNotFound)));
        Supervisors.pickDay(history.findViewById(R.id.txtDate), 0);
        Supervisors.settle(() -> list.getChildCount() == 2);

        Supervisors.row(list, "Lantai lobby licin").performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(DetilKomplainActivity.class.getName(), detail.getComponent().getClassName());
        // The row tap must pass the complaint's id as the id extra.
        assertEquals(complaint, detail.getStringExtra("id"));

        // Back again while the server cannot be reached: the screen says so.
        backend.after();
        // The rule's after() ran just before, so the reload on resume cannot reach the server.
        controller.pause().resume();
        Supervisors.settle(() -> Backend.dialogText().contains("Koneksi ke server gagal"));
    }
}
