/*
 * Tests the finished-activity history tab for operators. store posts an activity with two
 * generated photos straight to the server and returns its log_date. The first test stores two
 * activities for op1 and one for op2. It checks that op1's tab lists only op1's two rows with
 * their names and time, and that a tap opens the detail screen. The second test checks the empty
 * message for an operator with no activity.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.google.gson.JsonParser;
import com.normevel.Backend;
import com.normevel.R;
import com.normevel.detilaktivitas.DetilAktivitasActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The very tall screen lets every row be laid out, so the RecyclerView's child count equals the
 * number of rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RiwayatAktivitasSelesaiFragmentTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Stores an operator's activity on the server as the input screen does, with two photos, and
     * returns its log_date.
     */
    public static String store(Backend backend, String nik, String area, String aktivitas, String keterangan, String laporan) throws Exception {
        // A small solid blue bitmap is enough to give the server a valid PNG.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Base64.DEFAULT breaks lines and uses '+', '/' and '=', so the text is URL-encoded before
        // it goes into the form body.
        String foto = URLEncoder.encode(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), "UTF-8");
        // Each foto[] entry adds one photo, so the same picture is sent twice; nik stays empty
        // while nik_bawahan names the operator.
        String form = "area_id=" + area + "&aktivitas_id=" + aktivitas + "&keterangan=" + URLEncoder.encode(keterangan, "UTF-8")
                + "&nik=&nik_bawahan=" + nik + "&laporan=" + laporan + "&foto[]=" + foto + "&foto[]=" + foto
                + "&latitude=-7.7573388&longitude=110.4108623";
        HttpURLConnection post = (HttpURLConnection) new URL(backend.url + "apps/simpanaktivitasv2").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, post.getResponseCode());
        try (InputStream in = post.getInputStream()) {
            // The \A delimiter makes Scanner return the whole body as one token, and log_date
            // comes from the first element of its data array.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("log_date").getAsString();
        }
    }

    /**
     * Opens the main screen and its Riwayat tab, and returns the tab's fragment.
     */
    public static RiwayatAktivitasSelesaiFragment openRiwayat(String nik) {
        return Backend.tab(Backend.openMain(nik), 1, RiwayatAktivitasSelesaiFragment.class);
    }

    @Test
    public void theOperatorSeesTheStoredActivitiesAndATapOpensTheDetail() throws Exception {
        // Only the first activity's log_date is kept, to match the time shown in its row.
        String first = store(backend, "op1", "1", "101", "Lantai sudah dipel", "atasan");
        store(backend, "op1", "3", "302", "", "");
        store(backend, "op2", "1", "102", "", "");

        RiwayatAktivitasSelesaiFragment riwayat = openRiwayat("op1");
        RecyclerView list = riwayat.getView().findViewById(R.id.recycler_view);
        // Exactly two rows proves op2's activity is left out of op1's list.
        Backend.waitUntil(() -> list.getChildCount() == 2);
        // The activity stored second is row 0 and the one stored first is row 1, so the later
        // activity is listed on top.
        assertTrue(Backend.texts(list.getChildAt(0)).contains("Siram tanaman"));
        View row = list.getChildAt(1);
        String shown = Backend.texts(row);
        assertTrue(shown.contains("Sapu dan pel lantai lobby"));
        // The row shows the time without seconds, so the server's "yyyy-MM-dd HH:mm:ss" value is
        // reformatted to "dd MMM yyyy HH:mm" before matching.
        String date = new SimpleDateFormat("dd MMM yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(first));
        assertTrue(shown + " vs " + date, shown.contains(date));

        row.performClick();
        android.content.Intent next = shadowOf(riwayat.getActivity()).getNextStartedActivity();
        assertEquals(DetilAktivitasActivity.class.getName(), next.getComponent().getClassName());
        // The tap must start DetilAktivitasActivity with the extra type set to "aktivitas".
        assertEquals("aktivitas", next.getStringExtra("type"));
    }

    @Test
    public void anOperatorWithoutActivitiesIsToldSo() {
        RiwayatAktivitasSelesaiFragment riwayat = openRiwayat("op2");
        Backend.waitUntil(() -> Backend.texts(riwayat.getView()).contains("Tidak ada Riwayat Activity"));
    }
}
