/*
 * Exercises the supervisor dashboard for a TL (pe1) and an SPV (spv1). It checks map markers per
 * operator, the team dialog with its search and project summary, and input on behalf of a marker's
 * operator, gated by location. It also checks behaviour before the team has loaded and removal of
 * a subordinate by long press. map asks the SupportMapFragment for its GoogleMap and waits until
 * the map carries the expected number of markers. niks reads each marker's LastActOperator tag in
 * marker order. remove drives the confirm dialog and waits for the team list to shrink.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.checkin.inputaktivitas.InputAktivitasActivity;
import com.normevel.data.model.LastActOperator;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardPengawasFragmentTest {

    @Rule
    public Backend backend = new Backend();

    /** The map of the dashboard tab, once it shows the given number of markers. */
    static GoogleMap map(MainActivity main, int markers) {
        // A one-element array lets the getMapAsync callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        DashboardPengawasFragment dashboard = Backend.find(main, DashboardPengawasFragment.class);
        ((SupportMapFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Supervisors.settle(() -> map[0].getMarkers().size() == markers);
        return map[0];
    }

    static List<String> niks(GoogleMap map) {
        // Each marker's tag is the LastActOperator it was drawn for, so the niks come back in the
        // order the markers were added.
        return map.getMarkers().stream().map(m -> ((LastActOperator) m.getTag()).getKaryawan_nik()).collect(Collectors.toList());
    }

    @Test
    public void theTlSeesAMarkerPerOperatorAndTheTeamWithTheProjectSummary() {
        // op2 logs activity 101 in the lobby with an empty laporan, giving one operator a done
        // count.
        Supervisors.logActivity(backend, "op2", "1", "101", "");
        MainActivity main = Supervisors.main("pe1").get();

        GoogleMap map = map(main, 3);
        assertEquals(Arrays.asList("op1", "op2", "op3"), niks(map));

        RecyclerView team = Supervisors.openTeam(main, "Budi Santoso");
        // The project summary sits in the dialog's own text and the members sit in the rows, so
        // both are searched together.
        String list = Backend.dialogText() + Supervisors.rows(team);
        assertTrue(list, list.contains("Tono Wijaya"));
        assertTrue(list, list.contains("Siti Aminah op2 Sudah mengerjakan 1 aktivitas!"));
        assertTrue(list, list.contains("Dedi Kurniawan op3 Belum mengerjakan aktivitas!"));
        assertTrue(list, list.contains("0 / 1 (0%) sisa 1 Aktivitas"));

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etSearch)).setText("siti");
        // Lower-case "siti" leaves only op2's row, so this search ignores case too.
        Supervisors.settle(() -> !Supervisors.rows(team).contains("Budi"));
        // rows writes each row's texts separated by spaces, with a space before each newline.
        assertEquals("Siti Aminah op2 Sudah mengerjakan 1 aktivitas! \n", Supervisors.rows(team));
    }

    @Test
    public void theSpvSeesTheOperatorsOfItsTlsAndTheTlsButNoSummaryAndCannotInput() {
        MainActivity main = Supervisors.main("spv1").get();

        GoogleMap map = map(main, 3);
        assertEquals(Arrays.asList("op1", "op2", "op3"), niks(map));

        RecyclerView team = Supervisors.openTeam(main, "Tono Wijaya");
        // The SPV's team lists its TL with a percentage, and there is no period summary.
        assertEquals("Tono Wijaya pe1 0% \n", Supervisors.rows(team));
        assertFalse(Backend.dialogText().contains("Periode"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();

        // The second marker is op2's, in the order niks showed.
        map.clickMarker(map.getMarkers().get(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.llDetil).performClick();
        Supervisors.settle(() -> Backend.dialogText().contains("Daftar Aktivitas"));
        // The SPV's checklist has no Input Activity entry, so it cannot input.
        assertFalse(Backend.dialogText().contains("Input Activity"));
    }

    @Test
    public void theTlInputsForTheOperatorOfAMarkerOnceNearTheArea() {
        // op2 has done all of the lobby; op1, whose marker is at the lobby too, has done nothing.
        for (String item : new String[]{"101", "102", "103"}) {
            Supervisors.logActivity(backend, "op2", "1", item, "");
        }
        MainActivity main = Supervisors.main("pe1").get();
        GoogleMap map = map(main, 3);

        // The first marker is op1's, at the same lobby where op2 finished all three activities.
        map.clickMarker(map.getMarkers().get(0));
        // op1 shows 0/3 even though op2 completed the lobby, so counts are per operator.
        assertEquals("Budi Santoso\nop1\nLobby Utama\n0/3\nLihat detail aktivitas\nTutup\n", Backend.dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.llDetil).performClick();
        Supervisors.settle(() -> Backend.dialogText().contains("Daftar Aktivitas"));
        Dialog checklist = ShadowDialog.getLatestDialog();
        assertTrue(Backend.dialogText(), Backend.dialogText().contains("Sapu dan pel lantai lobby"));

        // Before the device has a fix the input waits for one.
        MainActivity.mLastLocation = null;
        // The checklist's btnCancel is the input action. With mLastLocation null it only shows the
        // waiting toast.
        checklist.findViewById(R.id.btnCancel).performClick();
        assertEquals("Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat", ShadowToast.getTextOfLatestToast());

        // Far enough from the lobby to fall outside the radius.
        Backend.moveTo(-7.80, 110.45);
        checklist.findViewById(R.id.btnCancel).performClick();
        assertTrue(Backend.dialogText().contains("Di Luar Radius"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        Backend.moveTo(-7.7573388, 110.4108623);
        // Back at the lobby coordinates, the radius dialog's btnTurn retries and the input opens
        // for op1, not for the TL.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        Intent input = shadowOf(main).getNextStartedActivity();
        assertEquals(InputAktivitasActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("op1", input.getStringExtra("nik_bawahan"));
        assertEquals("1", input.getStringExtra("area_id"));
        assertEquals("Lobby Utama", input.getStringExtra("areanama"));
    }

    @Test
    public void theTeamButtonWaitsForTheTeamAndLastActivitiesWaitForTheMap() throws Exception {
        // The team has not come yet: the server cannot be reached, as in a new start without network.
        Intent login = Backend.logIn("pe1", "123456");
        // The server stops after the login Intent exists, so only the dashboard's loads fail.
        backend.after();
        // The static field is cleared so that a value left by an earlier test cannot pass for data
        // that has not arrived.
        DashboardPengawasFragment.jmlAktSelesaiPetugasAktif = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, login).setup();
        MainActivity main = controller.get();
        Supervisors.settle(() -> Backend.dialogText().contains("Koneksi ke server gagal"));
        Backend.find(main, DashboardPengawasFragment.class).getView().findViewById(R.id.fabListOperator).performClick();
        // The team button refuses with a toast while the team is missing.
        assertEquals("Tunggu beberapa saat lagi", ShadowToast.getTextOfLatestToast());

        backend.restart();
        // With the server back, pause and resume reload the dashboard's data.
        controller.pause().resume();
        map(main, 3);
        Supervisors.openTeam(main, "Budi Santoso");

        // Last activities that come before the map is ready show once it is.
        DashboardPengawasFragment early = new DashboardPengawasFragment();
        // The data is set before the fragment is attached and before its map exists.
        early.setDataLastAct(Backend.parse("[{\"area_id\":\"1\",\"area_nama\":\"Lobby Utama\",\"kunjungan\":\"Kunjungan 1\",\"aktivitas\":\"0/3\","
                + "\"karyawan_nik\":\"op2\",\"karyawan_nama\":\"Siti Aminah\",\"karyawan_foto\":\"\",\"layanan\":\"Cleaning Service\","
                + "\"periodik\":\"N\",\"latitude\":\"-7.7573388\",\"longitude\":\"110.4108623\"}]", LastActOperator.class));
        // commitNow attaches at once, so the child map fragment can be looked up on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) early.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // The map is read without settling, so the early data must be drawn as soon as the map is
        // ready.
        assertEquals(Arrays.asList("op2"), niks(map[0]));

        // Rows reused while scrolling the team show only their own photos.
        Backend.rebindClearsPhoto(main, new ListOperatorPersonAdapter(main, Backend.team(backend), 0, "", early, "TL"));
        Backend.rebindClearsPhoto(main, new ListOperatorPersonSpvAdapter(main, Backend.team(backend), 0, "", early, "SPV"));
    }

    /** Long-presses the member's row, confirms, and waits until the dashboard has reloaded the team. */
    static void remove(RecyclerView team, String member, int left) {
        // The long press opens the confirmation that names the member.
        Supervisors.row(team, member).performLongClick();
        String confirm = Backend.dialogText();
        assertTrue(confirm, confirm.contains("HAPUS BAWAHAN"));
        assertTrue(confirm, confirm.contains("Apakah anda yakin ingin menghapus " + member + " dari bawahan anda?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        // Waits for both the count and the name, since the reloaded list replaces the adapter's
        // items.
        Supervisors.settle(() -> team.getAdapter().getItemCount() == left && !Supervisors.rows(team).contains(member));
    }

    @Test
    public void theTlAndTheSpvRemoveASubordinateWithALongPress() {
        MainActivity tl = Supervisors.main("pe1").get();
        // The TL removes op3, leaving two members, and the map drops that operator's marker.
        remove(Supervisors.openTeam(tl, "Dedi Kurniawan"), "Dedi Kurniawan", 2);
        assertEquals(Arrays.asList("op1", "op2"), niks(map(tl, 2)));

        MainActivity spv = Supervisors.main("spv1").get();
        // The SPV removes its only TL, which leaves no team and no markers on its map.
        remove(Supervisors.openTeam(spv, "Tono Wijaya"), "Tono Wijaya", 0);
        map(spv, 0);
    }
}
