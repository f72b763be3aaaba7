/*
 * Checks the client dashboard after op1 logs one activity. klien1 sees the progress figures and
 * each operator's status, and a search narrows the operator list regardless of case. Rebinding a
 * ListAreaAdapter row clears its photo. PNG is public so other tests send the same photo.
 */
package com.normevel.mainmenu.dashboardclient;

import android.widget.EditText;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DashboardClientFragmentTest {

    /** A 1x1 PNG, as an operator's photo. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theClientSeesTheProgressAndSearchesTheOperators() throws Exception {
        // op1 has done one of the 14 activities scheduled today on the client's areas.
        assertEquals(200, Backend.post(backend.url + "apps/simpanaktivitasv2", "area_id=1&aktivitas_id=101&nik=&nik_bawahan=op1"
                + "&laporan=&keterangan=&foto%5B%5D=" + URLEncoder.encode(PNG, "UTF-8")));

        MainActivity main = Backend.openMain("klien1");
        // Waits for both the fragment and the operator list, since the figures and the list load
        // separately.
        Backend.waitUntil(() -> Backend.find(main, DashboardClientFragment.class) != null && screen(main).contains("Siti Aminah"));
        String screen = screen(main);
        // One of 14 activities done is 1/14 ≈ 7.1%, which shows as 7%.
        assertTrue(screen, screen.contains("7%\n14\n1\n14 dari 3 Room\n0\n1\n0 / 1 (0%) sisa 1 Aktivitas\n"));
        assertTrue(screen, screen.contains("Budi Santoso\nop1\nSudah mengerjakan 1 aktivitas!\n"));
        assertTrue(screen, screen.contains("Siti Aminah\nop2\nBelum mengerjakan aktivitas!\n"));

        ((EditText) Backend.find(main, DashboardClientFragment.class).getView().findViewById(R.id.etSearch)).setText("SITI");
        Backend.waitUntil(() -> screen(main).contains("Siti Aminah") && !screen(main).contains("Budi Santoso"));

        Backend.rebindClearsPhoto(main, new ListAreaAdapter(main, Backend.team(backend)));
    }

    private static String screen(MainActivity main) {
        return Backend.texts(Backend.find(main, DashboardClientFragment.class).getView());
    }
}
