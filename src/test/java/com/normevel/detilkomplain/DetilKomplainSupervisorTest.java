/*
 * Checks the TL's two-step handling of a complaint opened from the notification bell. The first
 * save with the follow-up check moves it to "PROSES", and reopening offers "SELESAI", which
 * finishes it. The server status is read after each step through status(). The main activity is
 * paused while the detail screen is open and resumed before it is opened again.
 */
package com.normevel.detilkomplain;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.SupervisorNotifBellTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DetilKomplainSupervisorTest {

    @Rule
    public Backend backend = new Backend();

    /** Opens the complaint from the bell's popup. */
    static DetilKomplainActivity open(ActivityController<MainActivity> main) {
        // The popup is opened before pausing main, and the row is then tapped in that popup's
        // list. The caller must resume main before calling open() again.
        RecyclerView list = SupervisorNotifBellTest.popup(main.get(), "Lantai lobby licin");
        main.pause();
        return Supervisors.open(main.get(), Supervisors.row(list, "Lantai lobby licin"), DetilKomplainActivity.class,
                "Lantai lobby licin");
    }

    static String status(Backend backend, String id) {
        // Complaints are read through getdetailtemuan, a different endpoint from the one the
        // report flow uses, but the same laporan_status_tindakan field.
        return Supervisors.call(backend, "GET apps/getdetailtemuan", "laporan_id", id).getAsJsonObject()
                .get("laporan_status_tindakan").getAsString();
    }

    @Test
    public void theTlFollowsUpAComplaintAndThenFinishesIt() {
        // Index 1 of reportAndComplaint's result is the complaint's id.
        String id = SupervisorNotifBellTest.reportAndComplaint(backend)[1];
        ActivityController<MainActivity> main = Supervisors.main("pe1");

        DetilKomplainActivity detil = open(main);
        String screen = Backend.texts(detil.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Lobby Utama\n"));
        assertTrue(screen, screen.contains("PT Sentosa Abadi\nKebersihan\nLantai lobby licin\n"));
        assertEquals("SIMPAN", ((Button) detil.findViewById(R.id.btnSimpan)).getText().toString());
        // Only the follow-up check is pressed here, which is enough to move the complaint to
        // PROSES.
        detil.findViewById(R.id.imgCheckTindakLanjut).performClick();
        detil.findViewById(R.id.btnSimpan).performClick();
        Supervisors.settle(detil::isFinishing);
        assertEquals("PROSES", status(backend, id));

        main.resume();
        DetilKomplainActivity again = open(main);
        // After PROSES, the same button reads "SELESAI", and one press without any check finishes
        // the complaint.
        assertEquals("SELESAI", ((Button) again.findViewById(R.id.btnSimpan)).getText().toString());
        again.findViewById(R.id.btnSimpan).performClick();
        Supervisors.settle(again::isFinishing);
        assertEquals("SELESAI", status(backend, id));
    }
}
