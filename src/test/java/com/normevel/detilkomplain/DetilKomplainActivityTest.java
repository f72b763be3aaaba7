/*
 * Posts a complaint with two photos straight to the server as klien1. It then opens the complaint
 * history from the Komplain tab and taps its only row. The test checks that DetilKomplainActivity
 * shows the stored fields in order, hides the action area and save button for this user, and loads
 * both photos. The started intent is checked before the activity is built from it, so a wrong
 * target fails with a clear message.
 */
package com.normevel.detilkomplain;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.komplain.inputkomplain.InputKomplainFragment;
import com.normevel.mainmenu.komplain.riwayatkomplain.RiwayatKomplainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.normevel.Backend.find;
import static com.normevel.Backend.post;
import static com.normevel.mainmenu.dashboardclient.DashboardClientFragmentTest.PNG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DetilKomplainActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aHistoryRowOpensTheStoredComplaintWithItsPhotos() throws Exception {
        // %5B%5D is the URL-encoded form of [], so each copy of this fragment adds one value to
        // the foto[] array. It is appended twice, giving two photos.
        String foto = "&foto%5B%5D=" + URLEncoder.encode(PNG, "UTF-8");
        // The complaint is created through a plain form POST, not through the app, and a non-200
        // answer stops the test here.
        assertEquals(200, post(backend.url + "apps/postKomplainKlien",
                "klien_id=klien1&area_id=2&jenis_komplain_id=2&keterangan=Petugas+datang+terlambat" + foto + foto));

        MainActivity main = Backend.openMain("klien1");
        // Tab 1 holds InputKomplainFragment, whose btnRiwayat button brings up
        // RiwayatKomplainFragment.
        Backend.tab(main, 1, InputKomplainFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        // && short-circuits, so the list is only looked up once find() has stopped returning null.
        Backend.waitUntil(() -> find(main, RiwayatKomplainFragment.class) != null
                && ((RecyclerView) find(main, RiwayatKomplainFragment.class).getView().findViewById(R.id.recycler_view)).getChildCount() == 1);
        ((RecyclerView) find(main, RiwayatKomplainFragment.class).getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetilKomplainActivity.class.getName(), intent.getComponent().getClassName());
        DetilKomplainActivity detail = Robolectric.buildActivity(DetilKomplainActivity.class, intent).setup().get();
        Backend.waitUntil(() -> Backend.texts(detail.getWindow().getDecorView()).contains("Petugas datang terlambat"));
        String screen = Backend.texts(detail.getWindow().getDecorView());
        String today = new SimpleDateFormat("dd MMM yyyy").format(new Date());
        assertTrue(screen, screen.contains("LAPORAN\n"));
        // This one string pins the line order: area, today's date, client name, complaint type,
        // then the note.
        assertTrue(screen, screen.contains("ATM Center\n" + today + "\nPT Sentosa Abadi\nKeterlambatan Petugas\nPetugas datang terlambat\n"));
        // For the client this complaint is read-only: the action area and the save button are both
        // GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.llTindakan).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnSimpan).getVisibility());

        RecyclerView photos = detail.findViewById(R.id.recycler_view);
        // Each photo's ImageView must hold a drawable, so the wait lasts until both images have
        // actually loaded, not just until the rows exist.
        Backend.waitUntil(() -> photos.getChildCount() == 2
                && ((ImageView) photos.getChildAt(0).findViewById(R.id.imgFoto)).getDrawable() != null
                && ((ImageView) photos.getChildAt(1).findViewById(R.id.imgFoto)).getDrawable() != null);
    }
}
