package com.normevel.checkin.inputaktivitas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.dashboardoperator.DashboardOperatorFragmentTest;
import com.normevel.util.ImagePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InputAktivitasActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The device's media scanner, which Android asks about a file Uri handed to the camera.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Taps the camera button and answers the camera as the device would, with a small picture.
     */
    public static void takePhoto(Activity screen) throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        screen.findViewById(R.id.fabImage).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ImagePicker.HiddenActivity hidden = Robolectric.buildActivity(ImagePicker.HiddenActivity.class, pick).setup().get();
        Intent camera = shadowOf(hidden).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(hidden).receiveResult(camera, Activity.RESULT_OK, null);
        Backend.waitUntil(hidden::isFinishing);
    }

    String get(String path) throws Exception {
        try (InputStream in = new URL(backend.url + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * The activities the status dialog shows with a blue (done) check.
     */
    static List<String> ticked() {
        List<String> out = new ArrayList<>();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ImageView check = rows.getChildAt(i).findViewById(R.id.imgCheck);
            if (shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.ic_check_blue) {
                out.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtAktivitas)).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void eachActivityIsReportedWithThreePhotosUntilTheAreaIsDone() throws Exception {
        MainActivity.flagInputAktv = 0;
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, Backend.logIn("op1", "123456")).setup();
        MainActivity main = mainScreen.get();
        RecyclerView areas = DashboardOperatorFragmentTest.dashboard(main).getView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> areas.getChildCount() == 3);
        DashboardOperatorFragmentTest.row(areas, "Lobby Utama").findViewById(R.id.btnCheckin).performClick();
        InputAktivitasActivity input = Robolectric.buildActivity(InputAktivitasActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Spinner aktivitas = input.findViewById(R.id.spAktivitas);
        Backend.waitUntil(() -> aktivitas.getAdapter() != null && aktivitas.getAdapter().getCount() == 3);
        assertTrue(Backend.texts(input.getWindow().getDecorView()).contains("Lobby Utama"));

        input.findViewById(R.id.btnSimpan).performClick();
        assertTrue(Backend.dialogText().contains("Foto harus 3"));
        shadowOf(input).clickMenuItem(android.R.id.home);
        assertTrue(Backend.dialogText().contains("Anda harus menyelesaikan seluruh aktivitas"));
        assertFalse(input.isFinishing());

        for (int done = 1; done <= 3; done++) {
            for (int i = 0; i < 3; i++) {
                takePhoto(input);
            }
            if (done == 1) {
                input.findViewById(R.id.fabImage).performClick();
                assertTrue(Backend.dialogText().contains("Maksimal hanya 3 foto"));
                aktivitas.setSelection(1);
                input.findViewById(R.id.imgCheckAtasan).performClick();
                ((EditText) input.findViewById(R.id.etKeterangan)).setText("Kaca sudah bersih");
            }
            if (done == 2) {
                input.findViewById(R.id.imgCheckKlien).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            input.findViewById(R.id.btnSimpan).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
            final int open = 3 - done;
            Backend.waitUntil(() -> Backend.dialogText().contains("Daftar Aktivitas") && aktivitas.getAdapter().getCount() == open);
            if (done == 1) {
                assertEquals(Arrays.asList("Lap kaca pintu masuk"), ticked());
                ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
            }
        }

        JsonArray stored = new JsonParser().parse(get("apps/getHistoryakt?nik=op1")).getAsJsonObject().getAsJsonArray("data");
        assertEquals(3, stored.size());
        JsonObject first = stored.get(2).getAsJsonObject();
        assertEquals("Lap kaca pintu masuk", first.get("aktivitas_nama").getAsString());
        assertEquals("Kaca sudah bersih", first.get("log_keterangan").getAsString());
        assertEquals("atasan", first.get("log_laporan").getAsString());
        assertEquals(3, first.getAsJsonArray("foto").size());
        assertEquals("klien", stored.get(1).getAsJsonObject().get("log_laporan").getAsString());

        assertEquals(3, ticked().size());
        Button selesai = ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel);
        assertEquals("Selesai", selesai.getText().toString());
        selesai.performClick();
        assertTrue(input.isFinishing());
        mainScreen.pause().resume();
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabanim_tabs)).getSelectedTabPosition());
        assertEquals(0, MainActivity.flagInputAktv);
        Backend.waitUntil(() -> areas.getChildCount() == 3
                && !Backend.texts(DashboardOperatorFragmentTest.row(areas, "Lobby Utama")).contains("Check In"));
    }
}
