/*
 * Opens JadwalActivity by tapping a team member in a supervisor's dashboard team list, then checks
 * what it lists. For a TL opening an operator, that is the operator's areas with visit counts. For
 * an SPV opening a TL, that is the TL's team rows and a summary line. Each test logs one activity
 * first, so the screen is built from server data that includes it.
 */
package com.normevel.jadwal;

import android.support.v7.widget.RecyclerView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class JadwalActivityTest {

    @Rule
    public Backend backend = new Backend();

    /** Taps the team member's row in the dashboard's team list and opens the screen it starts. */
    static JadwalActivity openSchedule(String supervisor, String member, String shows) {
        // The supervisor's main screen is built, the team list is opened for the member, and that
        // member's row is tapped. shows is passed on as the text the schedule screen must display
        // before it is returned.
        MainActivity main = Supervisors.main(supervisor).get();
        RecyclerView team = Supervisors.openTeam(main, member);
        return Supervisors.open(main, Supervisors.row(team, member), JadwalActivity.class, shows);
    }

    @Test
    public void theTlOpensAnOperatorsScheduleWithTheirAreas() {
        Supervisors.logActivity(backend, "op1", "2", "201", "");
        JadwalActivity jadwal = openSchedule("pe1", "Budi Santoso", "Taman Depan");

        // The screen's title is the tapped member's name.
        assertEquals("Budi Santoso", jadwal.getTitle().toString());
        RecyclerView areas = jadwal.findViewById(R.id.recycler_view);
        // rows holds the joined texts of the laid-out rows. The checks below match exact
        // substrings of it, spacing included.
        String rows = Supervisors.rows(areas);
        assertTrue(rows, rows.startsWith("Lobby Utama Kunjungan:  Kunjungan 1 0/3 Harian Check In Lokasi"));
        assertTrue(rows, rows.contains("ATM Center ATM (Cleaning) Kunjungan:  Kunjungan 1 1/2"));
        // Three area rows are expected, with the Lobby row first.
        assertEquals(3, areas.getChildCount());
    }

    @Test
    public void theSpvOpensATlsTeamSummary() {
        Supervisors.logActivity(backend, "op2", "1", "101", "");
        JadwalActivity jadwal = openSchedule("spv1", "Tono Wijaya", "Dedi Kurniawan");

        RecyclerView team = jadwal.findViewById(R.id.recycler_view);
        String rows = Supervisors.rows(team);
        assertTrue(rows, rows.contains("Siti Aminah op2"));
        // The team list has three rows, one of which is op2's row with name and nik.
        assertEquals(3, team.getChildCount());
        String screen = Backend.texts(jadwal.getWindow().getDecorView());
        // The summary line is checked as a literal string, as the screen renders it.
        assertTrue(screen, screen.contains("14 dari 3 Room"));
    }
}
