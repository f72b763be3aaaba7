/*
 * Checks the timed check-in for "ATM Center": as op1, the area's check-in button opens
 * TimerActivity, which shows the area. After 75 seconds of looper time the circle timer must read
 * 75. Selesai must finish the timer and start InputAktivitasActivity with the area's extras. The
 * backend must also log the elapsed time as 00:01:15 in the log file named after its port.
 */
package com.normevel.checkin.timer;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.checkin.inputaktivitas.InputAktivitasActivity;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.dashboardoperator.DashboardOperatorFragment;
import com.normevel.util.CircleTimerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TimerActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theTimerRunsAndSelesaiSendsTheElapsedTimeThenOpensTheInput() throws Exception {
        MainActivity main = Backend.openMain("op1");
        RecyclerView list = Backend.find(main, DashboardOperatorFragment.class).getView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 3);
        Supervisors.row(list, "ATM Center").findViewById(R.id.btnCheckin).performClick();
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String shown = Backend.texts(timer.getWindow().getDecorView());
        assertTrue(shown.contains("CHECK IN"));
        assertTrue(shown.contains("ATM Center"));

        // Only the virtual clock moves, so 75 seconds pass at once; this is the 00:01:15 checked
        // in the log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertEquals(75, ((CircleTimerView) timer.findViewById(R.id.ctv)).getCurrentTime());
        timer.findViewById(R.id.btnSelesai).performClick();
        // The test polls for the finish instead of expecting it to happen within the click.
        Backend.waitUntil(timer::isFinishing);

        Intent next = shadowOf(timer).getNextStartedActivity();
        assertEquals(InputAktivitasActivity.class.getName(), next.getComponent().getClassName());
        // Area "2" is the id the backend gives ATM Center; the log line below must use the same
        // id.
        assertEquals("2", next.getStringExtra("area_id"));
        assertEquals("op1", next.getStringExtra("nik_bawahan"));
        assertEquals("ATM Center", next.getStringExtra("areanama"));
        String log = new String(Files.readAllBytes(Paths.get("target/server/server-"
                + backend.url.replaceAll(".*:(\\d+)/", "$1") + ".log")));
        // The whole log is the failure message, so a missing line shows what was logged instead.
        assertTrue(log, log.contains("op1 timer area 2 00:01:15"));
    }
}
