package com.normevel.mainmenu.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.util.ImagePicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aClientsNewPasswordIsConfirmedAndLogsIn() {
        View profile = openProfile("klien1", 3);
        ((EditText) profile.findViewById(R.id.etPassLama)).setText("123456");
        ((EditText) profile.findViewById(R.id.etPassBaru)).setText("baru789");
        ((EditText) profile.findViewById(R.id.etPassUlang)).setText("baru789");
        profile.findViewById(R.id.btnSimpan).performClick();

        Backend.waitUntil(() -> Backend.dialogText().contains("Password berhasil diubah"));
        assertEquals("", ((EditText) profile.findViewById(R.id.etPassLama)).getText().toString());
        Backend.logIn("klien1", "baru789");
    }

    @Test
    public void aCameraPhotoBecomesTheProfilePhoto() throws Exception {
        View profile = openProfile("op1", 2);
        MainActivity main = (MainActivity) profile.getContext();
        ImageView photo = profile.findViewById(R.id.imgPhoto);
        photo.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice).clickOnItem(0);

        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Intent hiddenIntent = shadowOf(main).getNextStartedActivity();
        ImagePicker.HiddenActivity hidden = Robolectric.buildActivity(ImagePicker.HiddenActivity.class, hiddenIntent).setup().get();
        Intent camera = shadowOf(hidden).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(hidden).receiveResult(camera, Activity.RESULT_OK, null);

        Backend.waitUntil(() -> Backend.dialogText().contains("Foto profil berhasil diubah"));
        String foto = RuntimeEnvironment.getApplication().getSharedPreferences("normevel", Context.MODE_PRIVATE)
                .getString("foto", "");
        assertTrue(foto, foto.startsWith(backend.url + "foto/"));
        ImageView header = main.findViewById(R.id.photo);
        Backend.waitUntil(() -> photo.getDrawable() != null && header.getDrawable() != null);
    }

    /**
     * The device's media scanner, which Android asks to scan the camera's output file (for apps
     * targeting SDK 23); it answers with the file's own Uri.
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
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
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
     * Logs in and shows the Profile tab of the main screen.
     */
    private static View openProfile(String nik, int tab) {
        MainActivity main = Backend.openMain(nik);
        TabLayout tabs = main.findViewById(R.id.tabanim_tabs);
        Backend.waitUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(tab).select();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no profile page");
    }
}
