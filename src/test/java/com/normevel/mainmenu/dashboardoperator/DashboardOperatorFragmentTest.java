/*
 * Covers the operator dashboard. It checks the list of today's areas and its name search, and
 * check-in that opens activity input, the timer, or a radius dialog depending on the device
 * position and the area. It also checks row reuse in its adapters and the message for an operator
 * with no schedule. Backend.moveTo sets the position that check-in compares with an area's
 * coordinates. The tall h2000dp screen lets all three rows be laid out, which matters because
 * getChildCount counts only laid-out rows.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.checkin.inputaktivitas.InputAktivitasActivity;
import com.normevel.checkin.timer.TimerActivity;
import com.normevel.data.model.Area;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DashboardOperatorFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theOperatorSeesTodaysAreasAndSearchesThemByName() {
        MainActivity main = Backend.openMain("op1");
        DashboardOperatorFragment dashboard = Backend.find(main, DashboardOperatorFragment.class);
        RecyclerView list = dashboard.getView().findViewById(R.id.recycler_view);
        // getChildCount counts views laid out, so 3 means every area row exists.
        Backend.waitUntil(() -> list.getChildCount() == 3);
        String shown = Backend.texts(list);
        assertTrue(shown.contains("Lobby Utama"));
        assertTrue(shown.contains("ATM Center"));
        assertTrue(shown.contains("Taman Depan"));

        ((EditText) dashboard.getView().findViewById(R.id.etSearch)).setText("atm");
        Backend.waitUntil(() -> list.getChildCount() == 1);
        shown = Backend.texts(list);
        assertTrue(shown.contains("ATM Center"));
        assertFalse(shown.contains("Lobby Utama"));
    }

    @Test
    public void checkInNearAnAreaOpensItsInputOrTheTimerAndFarAwayShowsTheRadiusDialog() {
        MainActivity main = Backend.openMain("op1");
        RecyclerView list = Backend.find(main, DashboardOperatorFragment.class).getView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 3);

        Supervisors.row(list, "Lobby Utama").findViewById(R.id.btnCheckin).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InputAktivitasActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("op1", next.getStringExtra("nik_bawahan"));
        assertEquals("1", next.getStringExtra("area_id"));
        assertEquals("Lobby Utama", next.getStringExtra("areanama"));
        // The extras carry what the row shows: the visit label and done/total activities, here 0
        // of 3.
        assertEquals("Kunjungan 1", next.getStringExtra("kunjungan"));
        assertEquals("0/3", next.getStringExtra("aktivitas"));

        // Checking in at this area opens TimerActivity instead of input.
        Supervisors.row(list, "ATM Center").findViewById(R.id.btnCheckin).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("area_id"));

        // -7.80 lies about 0.043 degrees, or roughly 4.7 km, south of the lobby's latitude, which
        // puts the device outside the radius.
        Backend.moveTo(-7.80, 110.4108623);
        Supervisors.row(list, "Lobby Utama").findViewById(R.id.btnCheckin).performClick();
        assertTrue(Backend.dialogText().contains("Di Luar Radius"));
        // A refused check-in starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        Backend.moveTo(-7.7573388, 110.4108623);
        // Back at the lobby, btnTurn on the radius dialog checks again and now proceeds.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        assertEquals(InputAktivitasActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // An area whose visit and activities come only in the second fields hands on what its row shows.
        ListAreaAktivitasAdapter adapter = new ListAreaAktivitasAdapter(main, Backend.parse("[{\"area_id\":\"1\",\"area_nama\":\"Lobby Utama\","
                + "\"kunjungan1\":\"Kunjungan 2\",\"aktivitas1\":\"1/3\",\"status1\":\"N\",\"jenis\":\"Harian\",\"periodik\":\"N\","
                + "\"layanan\":\"Cleaning Service\",\"latitude\":\"-7.7573388\",\"longitude\":\"110.4108623\"}]", Area.class), "op", "op1");
        // The holder is created and bound directly, with no layout, so the row is checked apart
        // from the list.
        ListAreaAktivitasAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        String shown = Backend.texts(row.itemView);
        assertTrue(shown, shown.contains("Kunjungan 2") && shown.contains("1/3"));
        row.itemView.findViewById(R.id.btnCheckin).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals("Kunjungan 2", next.getStringExtra("kunjungan"));
        assertEquals("1/3", next.getStringExtra("aktivitas"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowReusedWhileScrollingShowsOnlyItsOwnMarksAndPhoto() {
        MainActivity main = Backend.openMain("op1");
        RecyclerView list = Backend.find(main, DashboardOperatorFragment.class).getView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 3);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        // One holder is rebound from position 2 to 1 to 0. Each bind must reset the period mark
        // and the ATM section, not keep what the earlier area set.
        adapter.onBindViewHolder(row, 2);
        assertNotNull(row.itemView.findViewById(R.id.imgPeriod).getBackground());
        adapter.onBindViewHolder(row, 1);
        assertNull(row.itemView.findViewById(R.id.imgPeriod).getBackground());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.llAtm).getVisibility());
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.llAtm).getVisibility());

        // The same photo check on rebinding runs for the supervisor's area adapter.
        Backend.rebindClearsPhoto(main, new ListAreaAktivitasSpvAdapter(main, Backend.team(backend), "spv", ""));
    }

    @Test
    public void anOperatorWithoutSchedulesIsToldSo() {
        MainActivity main = Backend.openMain("op4");
        DashboardOperatorFragment dashboard = Backend.find(main, DashboardOperatorFragment.class);
        Backend.waitUntil(() -> Backend.texts(dashboard.getView()).contains("Tidak ada Jadwal untuk hari ini"));
        // The empty message comes with an adapter holding no items.
        assertEquals(0, ((RecyclerView) dashboard.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
