/*
 * Opens op1's dashboard, sets the device location, and taps the Lokasi button on the "Taman Depan"
 * area row. It then builds LokasiActivity from the intent that tap started. The screen must show
 * the area name and visit label. Its map must hold exactly two markers: the area at its stored
 * coordinates first, then the device at the position set just before the tap.
 */
package com.normevel.lokasi;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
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
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LokasiActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void lokasiShowsTheAreaAndTheDeviceOnTheMap() {
        MainActivity main = Backend.openMain("op1");
        RecyclerView areas = Backend.find(main, DashboardOperatorFragment.class).getView().findViewById(R.id.recycler_view);
        // The dashboard must have its three area rows before a row can be looked up by text.
        Backend.waitUntil(() -> areas.getChildCount() == 3);
        // The location is set before the tap, so the device marker is placed at this point.
        Backend.moveTo(-7.7590, 110.4120);
        Supervisors.row(areas, "Taman Depan").findViewById(R.id.btnLokasi).performClick();
        LokasiActivity lokasi = Robolectric.buildActivity(LokasiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        String shown = Backend.texts(lokasi.getWindow().getDecorView());
        assertTrue(shown.contains("Taman Depan"));
        assertTrue(shown.contains("Kunjungan 1"));
        // The map fragment sits inside the fragment in contentFrame, so it is found through that
        // fragment's child manager.
        Fragment screen = lokasi.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        List<Marker> markers = map[0].getMarkers();
        // Marker 0 is the area and marker 1 is the device. A 1e-9 tolerance compares the
        // coordinates almost exactly.
        assertEquals(2, markers.size());
        assertEquals("Taman Depan", markers.get(0).getTitle());
        assertEquals(-7.7569820, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(110.4104310, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals(-7.7590, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(110.4120, markers.get(1).getPosition().longitude, 1e-9);
    }
}
