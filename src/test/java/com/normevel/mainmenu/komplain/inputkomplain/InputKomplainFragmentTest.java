package com.normevel.mainmenu.komplain.inputkomplain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.komplain.riwayatkomplain.RiwayatKomplainFragment;
import com.normevel.util.ImagePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InputKomplainFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theClientFilesAComplaintWithAPhotoFromTheCameraAndOneFromTheGallery() throws Exception {
        MainActivity main = Backend.openMain("klien1");
        Backend.waitUntil(() -> find(main, InputKomplainFragment.class) != null);
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        InputKomplainFragment input = find(main, InputKomplainFragment.class);
        ((Spinner) input.getView().findViewById(R.id.spArea)).setSelection(1);
        ((Spinner) input.getView().findViewById(R.id.spJenis)).setSelection(2);
        ((EditText) input.getView().findViewById(R.id.etKeterangan)).setText("Lantai booth ATM kotor");

        addPhoto(main, input, 0);
        addPhoto(main, input, 1);
        RecyclerView strip = input.getView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> strip.getAdapter().getItemCount() == 2);

        input.getView().findViewById(R.id.btnKirim).performClick();
        assertTrue(Backend.dialogText().contains("Apakah anda yakin ingin mengirim komplain ini?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();

        Backend.waitUntil(() -> find(main, RiwayatKomplainFragment.class) != null
                && Backend.texts(find(main, RiwayatKomplainFragment.class).getView()).contains("Lantai booth ATM kotor"));
        assertTrue(Backend.texts(find(main, RiwayatKomplainFragment.class).getView()).contains("LAPOR"));
        String stored = get(backend.url + "apps/gethistorytemuan?klien_id=klien1");
        assertTrue(stored, stored.contains("\"area_nama\":\"ATM Center\""));
        assertTrue(stored, stored.contains("\"jenis_komplain_nama\":\"Perlengkapan\""));
        assertTrue(stored, stored.matches(".*\"foto\":\\[\"[^\"]+png\",\"[^\"]+png\"\\].*"));
    }

    @Test
    public void aRefusedComplaintShowsTheServersMessageAndKeepsTheConfirmation() {
        MainActivity main = Backend.openMain("klien1");
        Backend.waitUntil(() -> find(main, InputKomplainFragment.class) != null);
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        InputKomplainFragment input = find(main, InputKomplainFragment.class);
        input.getView().findViewById(R.id.btnKirim).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnTurn).performClick();

        Backend.waitUntil(() -> Backend.dialogText().contains("Keterangan komplain wajib diisi"));
        assertTrue(confirm.isShowing());
        assertTrue(find(main, RiwayatKomplainFragment.class) == null);
    }

    public static String get(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * The device's media store: for an app targeting SDK 23 the platform turns a camera output file
     * into a media store entry before the camera starts. Here the entry is the file itself.
     */
    public static class DeviceMedia extends ContentProvider {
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

    /** Taps the photo button and answers the camera (0) or the gallery (1) as the device would. */
    public static void addPhoto(FragmentActivity main, Fragment input, int source) throws Exception {
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        input.getView().findViewById(R.id.fabImage).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, source, source);
        Intent hiddenIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePicker.HiddenActivity.class.getName(), hiddenIntent.getComponent().getClassName());
        Activity hidden = Robolectric.buildActivity(ImagePicker.HiddenActivity.class, hiddenIntent).setup().get();
        Intent picker = shadowOf(hidden).getNextStartedActivityForResult().intent;
        File file;
        Intent result = null;
        if (source == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, picker.getAction());
            file = new File(((Uri) picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "galeri.png");
            result = new Intent().setData(Uri.fromFile(file));
        }
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(hidden).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentActivity main, Class<T> type) {
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(main.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }
}
