/*
 * Drives DetilAktivitasActivity as a supervisor through three flows: a TL resubmitting a deferred
 * activity, an SPV approving one activity and rejecting another (including the out-of-radius
 * retry), and a TL following up a report from the notification bell. Records are created or
 * changed straight on the test server through Supervisors helpers, and a MainActivity is started
 * for the supervisor's login. The screen is opened from a list row, and the test confirms through
 * its dialogs. It then reads the stored record back through log() or Supervisors.call to check
 * what the screen saved. MainActivity is paused while a detail screen is in front and resumed
 * afterwards, and the list checks after resume depend on that order.
 */
package com.normevel.detilaktivitas;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.SupervisorNotifBellTest;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasPeriksaFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasSelesaiFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasTundaFragment;
import com.normevel.mainmenu.riwayataktivitas.TabRiwayatFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DetilAktivitasSupervisorTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * row is used twice: to pick the list row whose text matches, and as the text the opened
     * screen is expected to show.
     */
    static DetilAktivitasActivity open(MainActivity main, RecyclerView list, String row) {
        return Supervisors.open(main, Supervisors.row(list, row), DetilAktivitasActivity.class, row);
    }

    static JsonObject log(Backend backend, String id) {
        // getAsJsonObject throws IllegalStateException if the server's answer is not a JSON
        // object, so a missing record fails here rather than at a later get().
        return Supervisors.call(backend, "GET apps/getdetailHistoryakt", "id", id).getAsJsonObject();
    }

    @Test
    public void theTlResubmitsADeferredActivityWithANoteAndAPhoto() throws Exception {
        String id = Supervisors.logActivity(backend, "op2", "1", "101", "");
        // Setting status "T" with a comment straight on the server is what puts this record in
        // pe1's Tunda tab, without going through an SPV screen.
        Supervisors.call(backend, "POST apps/updateaktivitasspv", "id", id, "status", "T", "komentar", "Foto buram");
        ActivityController<MainActivity> main = Supervisors.main("pe1");
        RecyclerView tunda = TabRiwayatFragmentTest.page(main.get(), RiwayatAktivitasTundaFragment.class, "Siti Aminah");
        DetilAktivitasActivity detil = open(main.get(), tunda, "Sapu dan pel lantai lobby");
        // The main activity is paused while the detail screen is in front. The resume() further
        // down is what the later Tunda and Selesai checks depend on.
        main.pause();

        // The trailing newline makes the area name match a whole line of the joined screen text,
        // not just part of a longer one.
        assertTrue(Backend.texts(detil.getWindow().getDecorView()).contains("Lobby Utama\n"));
        EditText note = detil.findViewById(R.id.etKeterangan);
        // The note field starts out filled from the stored record, not empty. It is then
        // overwritten with the text checked at log_keterangan.
        assertEquals("Sudah dikerjakan", note.getText().toString());
        note.setText("Sudah dibersihkan ulang");
        // Tapping the klien check is what later comes back as log_laporan "klien".
        detil.findViewById(R.id.imgCheckKlien).performClick();
        Backend.pickPhoto(detil, detil.findViewById(R.id.fabImage), 0);
        RecyclerView photos = detil.findViewById(R.id.recycler_view);
        // Both counts are awaited: the adapter must hold two photos after one pick, and both rows
        // must be laid out before saving.
        Supervisors.settle(() -> photos.getAdapter().getItemCount() == 2 && photos.getChildCount() == 2);

        detil.findViewById(R.id.btnSimpan).performClick();
        assertTrue(Backend.dialogText().contains("Apakah anda yakin ingin menyimpan data ini?"));
        // btnTurn is the confirm button of the "save?" dialog, and nothing is sent until it is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        // The screen finishing is the signal that the save round-trip is over, so the server read
        // below sees the new values.
        Supervisors.settle(detil::isFinishing);

        JsonObject saved = log(backend, id);
        assertEquals("Sudah dibersihkan ulang", saved.get("log_keterangan").getAsString());
        assertEquals("klien", saved.get("log_laporan").getAsString());
        assertEquals(2, saved.get("foto").getAsJsonArray().size());
        // nik_pengawas records the logged-in supervisor, pe1, who made the resubmission.
        assertEquals("pe1", saved.get("nik_pengawas").getAsString());

        main.resume();
        RecyclerView selesai = TabRiwayatFragmentTest.page(main.get(), RiwayatAktivitasSelesaiFragment.class, "Siti Aminah");
        // After resume the Tunda list must empty, and the record must head the Selesai list with
        // op2's name.
        Supervisors.settle(() -> tunda.getChildCount() == 0);
        assertTrue(Supervisors.rows(selesai).startsWith("Sapu dan pel lantai lobby Siti Aminah"));
    }

    @Test
    public void theSpvApprovesOneActivityAndRejectsAnotherWithAReasonOnceNear() {
        // Three records are logged: the first (op1) is approved and the second (op2) is rejected.
        // The third stays unhandled and is the one row left in the Periksa list at the end.
        String approved = Supervisors.logActivity(backend, "op1", "1", "101", "");
        String rejected = Supervisors.logActivity(backend, "op2", "1", "102", "");
        Supervisors.logActivity(backend, "op2", "1", "103", "");
        ActivityController<MainActivity> main = Supervisors.main("spv1");
        RecyclerView periksa = TabRiwayatFragmentTest.page(main.get(), RiwayatAktivitasPeriksaFragment.class, "Siti Aminah");

        DetilAktivitasActivity detil = open(main.get(), periksa, "Sapu dan pel lantai lobby");
        // For the SPV the save button reads "Setuju", and pressing it leads to log_status "2"
        // below.
        assertEquals("Setuju", ((Button) detil.findViewById(R.id.btnSimpan)).getText().toString());
        detil.findViewById(R.id.btnSimpan).performClick();
        assertTrue(Backend.dialogText().contains("Apakah anda yakin ingin menyimpan data ini?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        Supervisors.settle(detil::isFinishing);
        assertEquals("2", log(backend, approved).get("log_status").getAsString());

        detil = open(main.get(), periksa, "Lap kaca pintu masuk");
        // Rejecting opens a dialog whose text starts with "Tidak Setuju". The typed reason is
        // stored as komentar, and status becomes "T".
        detil.findViewById(R.id.btnTidakSejutu).performClick();
        // Passing the dialog text as the message shows what the dialog actually said if the prefix
        // check fails.
        assertTrue(Backend.dialogText(), Backend.dialogText().startsWith("Tidak Setuju\n"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etKeterangan)).setText("Kaca masih kotor");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        Supervisors.settle(detil::isFinishing);
        JsonObject log = log(backend, rejected);
        assertEquals("T", log.get("status").getAsString());
        assertEquals("Kaca masih kotor", log.get("komentar").getAsString());

        // Too far: the radius dialog's retry repeats the button that was pressed.
        detil = open(main.get(), periksa, "Buang sampah");
        // These coordinates are far from the area, so pressing reject shows the "Di Luar Radius"
        // dialog instead of the reject dialog.
        Backend.moveTo(-7.80, 110.45);
        detil.findViewById(R.id.btnTidakSejutu).performClick();
        assertTrue(Backend.dialogText().contains("Di Luar Radius"));
        // The device is moved back near the area before retrying, so the repeated press passes the
        // radius check and the reject dialog opens.
        Backend.moveTo(-7.7573388, 110.4108623);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        assertTrue(Backend.dialogText(), Backend.dialogText().startsWith("Tidak Setuju\n"));
        // The screen is closed without confirming, so the third record stays in Periksa for the
        // count below.
        detil.finish();

        main.pause();
        main.resume();
        // After pause and resume, only the third record is left in Periksa. The approved one
        // appears in the Selesai list under op1's name.
        Supervisors.settle(() -> periksa.getChildCount() == 1);
        assertTrue(Supervisors.rows(TabRiwayatFragmentTest.page(main.get(), RiwayatAktivitasSelesaiFragment.class,
                "Budi Santoso")).startsWith("Sapu dan pel lantai lobby Budi Santoso"));
    }

    /** Opens op1's report from the bell's popup. */
    static DetilAktivitasActivity openReport(ActivityController<MainActivity> main) {
        // The bell popup is opened first and the main activity is paused before the row is tapped.
        // Callers must resume main before calling this again.
        RecyclerView list = SupervisorNotifBellTest.popup(main.get(), "Sapu dan pel lantai lobby");
        main.pause();
        return open(main.get(), list, "Sapu dan pel lantai lobby");
    }

    @Test
    public void theTlFollowsUpAReportForwardsItToTheClientAndThenFinishesIt() {
        // Index 0 of the returned ids is the report, and it is later looked up by laporan_id.
        String id = SupervisorNotifBellTest.reportAndComplaint(backend)[0];
        ActivityController<MainActivity> main = Supervisors.main("pe1");

        DetilAktivitasActivity detil = openReport(main);
        // The reporter's name is followed directly by their nik, op1, on the next line.
        assertTrue(Backend.texts(detil.getWindow().getDecorView()).contains("Budi Santoso\nop1\n"));
        // On the first visit the button reads "SIMPAN". The two checks pressed before saving move
        // the report to "PROSES".
        assertEquals("SIMPAN", ((Button) detil.findViewById(R.id.btnSimpan)).getText().toString());
        detil.findViewById(R.id.imgCheckTindakLanjut).performClick();
        detil.findViewById(R.id.imgCheckTeruskanAtasan).performClick();
        detil.findViewById(R.id.btnSimpan).performClick();
        Supervisors.settle(detil::isFinishing);
        // The report is taken from index 1 of klien1's notification list. Checking its laporan_id
        // next makes a different ordering fail visibly.
        JsonObject report = Supervisors.call(backend, "GET apps/getnotifKlien", "klien_id", "klien1").getAsJsonArray()
                .get(1).getAsJsonObject();
        assertEquals(id, report.get("laporan_id").getAsString());
        assertEquals("PROSES", report.get("laporan_status_tindakan").getAsString());

        main.resume();
        DetilAktivitasActivity again = openReport(main);
        // Once the report is in PROSES, the same screen offers "SELESAI", and pressing it finishes
        // the report on the server.
        assertEquals("SELESAI", ((Button) again.findViewById(R.id.btnSimpan)).getText().toString());
        again.findViewById(R.id.btnSimpan).performClick();
        Supervisors.settle(again::isFinishing);
        assertEquals("SELESAI", Supervisors.call(backend, "GET apps/getdetailnotif", "laporan_id", id).getAsJsonObject()
                .get("laporan_status_tindakan").getAsString());
    }
}
