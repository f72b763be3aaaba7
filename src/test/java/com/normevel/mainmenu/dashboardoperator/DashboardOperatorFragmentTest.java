package com.normevel.mainmenu.dashboardoperator;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.checkin.inputaktivitas.InputAktivitasActivity;
import com.normevel.checkin.timer.TimerActivity;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DashboardOperatorFragmentTest {

    @Rule
    public Backend backend = new Backend();

    public static DashboardOperatorFragment dashboard(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardOperatorFragment) {
                return (DashboardOperatorFragment) f;
            }
        }
        throw new AssertionError("no DashboardOperatorFragment");
    }

    @Test
    public void theOperatorSeesTodaysAreasAndSearchesThemByName() {
        MainActivity main = Backend.openMain("op1");
        DashboardOperatorFragment dashboard = dashboard(main);
        RecyclerView list = dashboard.getView().findViewById(R.id.recycler_view);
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
        RecyclerView list = dashboard(main).getView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 3);

        row(list, "Lobby Utama").findViewById(R.id.btnCheckin).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InputAktivitasActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("op1", next.getStringExtra("nik_bawahan"));
        assertEquals("1", next.getStringExtra("area_id"));
        assertEquals("Lobby Utama", next.getStringExtra("areanama"));
        assertEquals("Kunjungan 1", next.getStringExtra("kunjungan"));
        assertEquals("0/3", next.getStringExtra("aktivitas"));

        row(list, "ATM Center").findViewById(R.id.btnCheckin).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("area_id"));

        moveTo(-7.80, 110.4108623);
        row(list, "Lobby Utama").findViewById(R.id.btnCheckin).performClick();
        assertTrue(Backend.dialogText().contains("Di Luar Radius"));
        assertNull(shadowOf(main).getNextStartedActivity());

        moveTo(-7.7573388, 110.4108623);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        assertEquals(InputAktivitasActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Gives the device a new fix once the location request's 10 s interval has passed.
     */
    public static void moveTo(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        Backend.waitUntil(() -> MainActivity.mLastLocation.getLatitude() == latitude);
    }

    public static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void anOperatorWithoutSchedulesIsToldSo() {
        MainActivity main = Backend.openMain("op4");
        DashboardOperatorFragment dashboard = dashboard(main);
        Backend.waitUntil(() -> Backend.texts(dashboard.getView()).contains("Tidak ada Jadwal untuk hari ini"));
        assertEquals(0, ((RecyclerView) dashboard.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
