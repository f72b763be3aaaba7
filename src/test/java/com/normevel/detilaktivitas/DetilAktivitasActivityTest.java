/*
 * Checks that tapping a row in op1's finished-activity history opens DetilAktivitasActivity with
 * that record's note, area, date, name, photos and check icons. Two records are stored with
 * RiwayatAktivitasSelesaiFragmentTest.store, and the history fragment is opened. Each row click is
 * turned into a running activity by open(), which builds the activity from the intent the click
 * started. The h2000dp qualifier makes the screen 2000dp tall, so both rows can be laid-out
 * children that getChildAt can reach.
 */
package com.normevel.detilaktivitas;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasSelesaiFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasSelesaiFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DetilAktivitasActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The click must come before getNextStartedActivity, or there is no intent to build from. row
     * is an index among the children laid out right now, not an adapter position. setup() takes
     * the new activity through create, start and resume before it is returned.
     */
    static DetilAktivitasActivity open(RiwayatAktivitasSelesaiFragment riwayat, int row) {
        ((RecyclerView) riwayat.getView().findViewById(R.id.recycler_view)).getChildAt(row).performClick();
        return Robolectric.buildActivity(DetilAktivitasActivity.class,
                shadowOf(riwayat.getActivity()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aHistoryRowOpensTheStoredActivityWithItsNoteAreaDateAndPhotos() throws Exception {
        // Only the first record gets a note and "atasan". The second gets empty strings for both,
        // which is what later makes the placeholder text appear.
        RiwayatAktivitasSelesaiFragmentTest.store(backend, "op1", "1", "101", "Lantai sudah dipel", "atasan");
        RiwayatAktivitasSelesaiFragmentTest.store(backend, "op1", "3", "302", "", "");
        RiwayatAktivitasSelesaiFragment riwayat = RiwayatAktivitasSelesaiFragmentTest.openRiwayat("op1");
        RecyclerView history = riwayat.getView().findViewById(R.id.recycler_view);
        // Both rows must be bound before either is clicked, because open() reaches them through
        // getChildAt.
        Backend.waitUntil(() -> history.getChildCount() == 2);

        // Row 1 is the record stored first, and row 0 the one stored second, as the texts checked
        // below show.
        DetilAktivitasActivity detil = open(riwayat, 1);
        Backend.waitUntil(() -> Backend.texts(detil.getWindow().getDecorView()).contains("Sapu dan pel lantai lobby"));
        String shown = Backend.texts(detil.getWindow().getDecorView());
        assertTrue(shown.contains("ACTIVITY"));
        assertTrue(shown.contains("Lantai sudah dipel"));
        assertTrue(shown.contains("Lobby Utama"));
        // The expected date is today in the default locale, so this passes only because the record
        // was stored during this same run.
        assertTrue(shown.contains(new SimpleDateFormat("dd MMM yyyy").format(new Date())));
        assertTrue(shown.contains("Budi Santoso"));
        // This counts adapter items, not laid-out children, so it holds even if some photo rows
        // are off-screen.
        assertEquals(2, ((RecyclerView) detil.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        ImageView atasan = detil.findViewById(R.id.imgCheckAtasan);
        // getCreatedFromResId tells which drawable resource was loaded. The blue check matches the
        // "atasan" value stored for this record, while the klien icon stays grey.
        assertEquals(R.drawable.ic_check_blue, shadowOf(atasan.getDrawable()).getCreatedFromResId());
        ImageView klien = detil.findViewById(R.id.imgCheckKlien);
        assertEquals(R.drawable.ic_check_grey, shadowOf(klien.getDrawable()).getCreatedFromResId());

        DetilAktivitasActivity other = open(riwayat, 0);
        Backend.waitUntil(() -> Backend.texts(other.getWindow().getDecorView()).contains("Siram tanaman"));
        // The second record was stored with an empty note, so the screen falls back to the
        // placeholder text.
        assertTrue(Backend.texts(other.getWindow().getDecorView()).contains("Tidak ada Keterangan"));
    }
}
