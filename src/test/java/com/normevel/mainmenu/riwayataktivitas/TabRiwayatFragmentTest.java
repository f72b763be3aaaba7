/*
 * Tests the history tab as two supervising roles see it, over the logs that logs makes today. pe1
 * gets Tunda and Selesai pages, which can be narrowed by subordinate and by date. spv1 gets Tunda,
 * Periksa and Selesai, where Periksa holds the log still waiting for a decision. page opens a page
 * through tab 1 and screen reads a page's texts, and each check waits until the server's rows have
 * arrived.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TabRiwayatFragmentTest {

    @Rule
    public Backend backend = new Backend();

    /** Today's logs: op1's waits for the spv, op2's was rejected (tunda), op1's second was approved. */
    static String logs(Backend backend) {
        // The first two logs use the same area and activity; only the second and third get a
        // decision.
        Supervisors.logActivity(backend, "op1", "1", "101", "");
        String rejected = Supervisors.logActivity(backend, "op2", "1", "101", "");
        // Status T defers the second log with a comment, and status S below approves the third.
        Supervisors.call(backend, "POST apps/updateaktivitasspv", "id", rejected, "status", "T", "komentar", "Foto buram");
        String approved = Supervisors.logActivity(backend, "op1", "1", "102", "");
        Supervisors.call(backend, "POST apps/updateaktivitasspv", "id", approved, "status", "S", "komentar", "");
        // Only the deferred log's id is returned, because its log_date is needed for the row
        // check.
        return rejected;
    }

    /** Opens the Riwayat tab and returns the rows of its page once they show the text. */
    public static RecyclerView page(MainActivity main, Class<? extends Fragment> page, String expected) {
        RecyclerView list = Backend.tab(main, 1, page).getView().findViewById(R.id.recycler_view);
        // settle returns only once the rows' text contains the expected value, so callers read a
        // loaded list.
        Supervisors.settle(() -> Supervisors.rows(list).contains(expected));
        return list;
    }

    static String screen(Fragment page) {
        return Backend.texts(page.getView());
    }

    @Test
    public void theTlSeesTheTeamsDeferredAndFinishedActivitiesByDateAndBySubordinate() {
        String rejected = logs(backend);
        // log_date is read from the server so the row's time can be matched exactly.
        String logDate = Supervisors.call(backend, "GET apps/getdetailHistoryakt", "id", rejected).getAsJsonObject()
                .get("log_date").getAsString();
        MainActivity main = Supervisors.main("pe1").get();
        assertEquals("Tunda\nSelesai\n", Backend.texts(Backend.find(main, TabRiwayatFragment.class)
                .getView().findViewById(R.id.tabanim_tabs)));

        RecyclerView tunda = page(main, RiwayatAktivitasTundaFragment.class, "Siti Aminah");
        String rows = Supervisors.rows(tunda);
        // The Tunda page must hold exactly one row: activity, subordinate, a date with a two-digit
        // day, a month word and a four-digit year, then characters 11 to 15 of log_date, the HH:mm
        // part of "yyyy-MM-dd HH:mm:ss", then the status text.
        assertTrue(rows, rows.matches("Sapu dan pel lantai lobby Siti Aminah \\d\\d \\w+ \\d{4} "
                + logDate.substring(11, 16) + " Tidak Disetujui \n"));
        RecyclerView selesai = page(main, RiwayatAktivitasSelesaiFragment.class, "Budi Santoso");
        rows = Supervisors.rows(selesai);
        // For pe1 both of the other subordinate's logs count as finished, the undecided one
        // included, and the later log comes first.
        assertTrue(rows, rows.matches("Lap kaca pintu masuk Budi Santoso .*\nSapu dan pel lantai lobby Budi Santoso .*\n"));

        // By subordinate: the name opens the team picker.
        Fragment selesaiPage = Backend.find(main, RiwayatAktivitasSelesaiFragment.class);
        selesaiPage.getView().findViewById(R.id.txtName).performClick();
        RecyclerView team = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        Supervisors.settle(() -> Supervisors.rows(team).contains("Siti Aminah"));
        Supervisors.row(team, "Siti Aminah").performClick();
        // The chosen subordinate has only a deferred log, so the finished page turns empty and the
        // name label shows the choice.
        Supervisors.settle(() -> screen(selesaiPage).contains("Tidak ada Riwayat Activity"));
        assertEquals("Siti Aminah", ((TextView) selesaiPage.getView().findViewById(R.id.txtName)).getText().toString());
        // selesai is still the same RecyclerView, which now has no rows.
        assertEquals(0, selesai.getChildCount());

        // By date: yesterday has nothing deferred.
        Fragment tundaPage = Backend.find(main, RiwayatAktivitasTundaFragment.class);
        // -1 picks the day before, for which no log exists.
        Supervisors.pickDay(tundaPage.getView().findViewById(R.id.txtDate), -1);
        Supervisors.settle(() -> screen(tundaPage).contains("Tidak ada Riwayat Activity"));
        assertEquals(0, tunda.getChildCount());
    }

    @Test
    public void theSpvSeesDeferredToCheckAndApprovedActivities() {
        logs(backend);
        MainActivity main = Supervisors.main("spv1").get();
        // The supervisor's tab set has a third page, Periksa, between Tunda and Selesai.
        assertEquals("Tunda\nPeriksa\nSelesai\n", Backend.texts(Backend.find(main, TabRiwayatSpvFragment.class)
                .getView().findViewById(R.id.tabanim_tabs)));

        assertTrue(Supervisors.rows(page(main, RiwayatAktivitasTundaFragment.class, "Siti Aminah"))
                .startsWith("Sapu dan pel lantai lobby"));
        String rows = Supervisors.rows(page(main, RiwayatAktivitasPeriksaFragment.class, "Budi Santoso"));
        // The undecided log waits in Periksa for spv1, while pe1 saw it among the finished ones.
        assertTrue(rows, rows.matches("Sapu dan pel lantai lobby Budi Santoso .*\n"));
        rows = Supervisors.rows(page(main, RiwayatAktivitasSelesaiFragment.class, "Budi Santoso"));
        assertTrue(rows, rows.matches("Lap kaca pintu masuk Budi Santoso .*\n"));
    }
}
