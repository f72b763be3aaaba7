/*
 * Drives an operator's check-in on one area end to end. It logs in as op1, opens the activity
 * input for "Lobby Utama" from the operator dashboard and checks the validation messages. It then
 * reports each of the area's three activities with three photos, expecting the spinner to shrink
 * by one after each save. Finally it reads the stored history from the backend and expects the
 * area's row to lose its check-in state. ticked reads the status dialog, so it is only called
 * while that dialog is the latest one shown.
 */
package com.normevel.checkin.inputaktivitas;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.dashboardoperator.DashboardOperatorFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InputAktivitasActivityTest {

    /**
     * A rule instance gives each test its own backend, whose url is also queried directly further
     * down.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The activities the status dialog shows with a blue (done) check.
     */
    static List<String> ticked() {
        List<String> out = new ArrayList<>();
        // The latest dialog must be the activity status dialog, since its list is read here.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ImageView check = rows.getChildAt(i).findViewById(R.id.imgCheck);
            // The icon is matched by the resource it was created from; rows showing any other
            // check drawable are left out.
            if (shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_blue) {
                out.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtAktivitas)).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void eachActivityIsReportedWithThreePhotosUntilTheAreaIsDone() throws Exception {
        // flagInputAktv is a static on MainActivity, so it is reset before the run and expected
        // back at 0 once the area is finished.
        MainActivity.flagInputAktv = 0;
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, Backend.logIn("op1", "123456")).setup();
        MainActivity main = mainScreen.get();
        RecyclerView areas = Backend.find(main, DashboardOperatorFragment.class).getView().findViewById(R.id.recycler_view);
        // The dashboard fills its list asynchronously; op1 is expected to have three areas.
        Backend.waitUntil(() -> areas.getChildCount() == 3);
        Supervisors.row(areas, "Lobby Utama").findViewById(R.id.btnCheckin).performClick();
        InputAktivitasActivity input = Robolectric.buildActivity(InputAktivitasActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Spinner aktivitas = input.findViewById(R.id.spAktivitas);
        // Three open activities for the area must be loaded before any save is tried.
        Backend.waitUntil(() -> aktivitas.getAdapter() != null && aktivitas.getAdapter().getCount() == 3);
        assertTrue(Backend.texts(input.getWindow().getDecorView()).contains("Lobby Utama"));

        input.findViewById(R.id.btnSimpan).performClick();
        // Saving with no photos is refused.
        assertTrue(Backend.dialogText().contains("Foto harus 3"));
        shadowOf(input).clickMenuItem(android.R.id.home);
        // Leaving through the home button is refused while activities remain open, so the screen
        // keeps running.
        assertTrue(Backend.dialogText().contains("Anda harus menyelesaikan seluruh aktivitas"));
        assertFalse(input.isFinishing());

        // Each round saves one activity, and done counts the saves from 1 to 3.
        for (int done = 1; done <= 3; done++) {
            for (int i = 0; i < 3; i++) {
                Backend.pickPhoto(input, input.findViewById(R.id.fabImage), 0);
            }
            if (done == 1) {
                input.findViewById(R.id.fabImage).performClick();
                // A fourth photo is refused once three are attached.
                assertTrue(Backend.dialogText().contains("Maksimal hanya 3 foto"));
                aktivitas.setSelection(1);
                // This tick is what gives the first stored log its "atasan" report, checked
                // further down.
                input.findViewById(R.id.imgCheckAtasan).performClick();
                ((EditText) input.findViewById(R.id.etKeterangan)).setText("Kaca sudah bersih");
            }
            if (done == 2) {
                // The second save is marked with the other box, stored as "klien"; the third save
                // ticks neither box.
                input.findViewById(R.id.imgCheckKlien).performClick();
            }
            // Runs posted work before saving, so the photos and text are in place when the save
            // reads them.
            shadowOf(Looper.getMainLooper()).idle();
            input.findViewById(R.id.btnSimpan).performClick();
            // The save is confirmed in the dialog that the save button opens.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
            // Activities left after this save: 2 after the first, 1 after the second, 0 after the
            // third.
            final int open = 3 - done;
            Backend.waitUntil(() -> Backend.dialogText().contains("Daftar Aktivitas") && aktivitas.getAdapter().getCount() == open);
            if (done == 1) {
                assertEquals(Arrays.asList("Lap kaca pintu masuk"), ticked());
                // Only the first status dialog is closed; the one from the last save stays open
                // for the final checks.
                ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
            }
        }

        JsonArray stored = new JsonParser().parse(Backend.get(backend.url + "apps/getHistoryakt?nik=op1")).getAsJsonObject().getAsJsonArray("data");
        assertEquals(3, stored.size());
        // History comes back newest first, so index 2 holds the first save, the one with the note
        // and the "atasan" report.
        JsonObject first = stored.get(2).getAsJsonObject();
        assertEquals("Lap kaca pintu masuk", first.get("aktivitas_nama").getAsString());
        assertEquals("Kaca sudah bersih", first.get("log_keterangan").getAsString());
        assertEquals("atasan", first.get("log_laporan").getAsString());
        assertEquals(3, first.getAsJsonArray("foto").size());
        assertEquals("klien", stored.get(1).getAsJsonObject().get("log_laporan").getAsString());

        // After the last save all three activities are ticked, and the dialog's cancel button has
        // turned into Selesai.
        assertEquals(3, ticked().size());
        Button selesai = ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel);
        assertEquals("Selesai", selesai.getText().toString());
        selesai.performClick();
        assertTrue(input.isFinishing());
        // Pausing and resuming the main screen makes it react to the finished input; it is
        // expected to show tab 1 and have the flag cleared.
        mainScreen.pause().resume();
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabanim_tabs)).getSelectedTabPosition());
        assertEquals(0, MainActivity.flagInputAktv);
        Backend.waitUntil(() -> areas.getChildCount() == 3
                && !Backend.texts(Supervisors.row(areas, "Lobby Utama")).contains("Check In"));
    }
}
