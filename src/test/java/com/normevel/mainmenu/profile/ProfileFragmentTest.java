/*
 * Tests the profile tab: a client's password change with its repeat check, and an operator's photo
 * replaced by a camera picture. Both tests reach the tab through openProfile, whose tab index
 * differs by role. Both wait for the result dialog, because each result arrives from the server
 * later.
 */
package com.normevel.mainmenu.profile;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aClientsNewPasswordIsConfirmedAndLogsIn() {
        // The profile is tab 3 for a client and tab 2 for an operator.
        View profile = openProfile("klien1", 3);
        ((EditText) profile.findViewById(R.id.etPassLama)).setText("123456");
        ((EditText) profile.findViewById(R.id.etPassBaru)).setText("baru789");
        ((EditText) profile.findViewById(R.id.etPassUlang)).setText("baru780");
        // The repeat differs from the new password in its last character, so this save must be
        // refused with the mismatch message.
        profile.findViewById(R.id.btnSimpan).performClick();
        Backend.waitUntil(() -> Backend.dialogText().contains("Ulangi password baru tidak sama dengan password baru"));

        ((EditText) profile.findViewById(R.id.etPassUlang)).setText("baru789");
        profile.findViewById(R.id.btnSimpan).performClick();

        Backend.waitUntil(() -> Backend.dialogText().contains("Password berhasil diubah"));
        // A successful change empties the old-password field.
        assertEquals("", ((EditText) profile.findViewById(R.id.etPassLama)).getText().toString());
        // Logging in with the new password proves the server stored it.
        Backend.logIn("klien1", "baru789");
    }

    @Test
    public void aCameraPhotoBecomesTheProfilePhoto() throws Exception {
        View profile = openProfile("op1", 2);
        MainActivity main = (MainActivity) profile.getContext();
        ImageView photo = profile.findViewById(R.id.imgPhoto);
        Backend.pickPhoto(main, photo, 0);

        Backend.waitUntil(() -> Backend.dialogText().contains("Foto profil berhasil diubah"));
        // The new photo's address is kept in the "normevel" preferences under "foto" and must
        // point into the backend's foto/ path.
        String foto = RuntimeEnvironment.getApplication().getSharedPreferences("normevel", Context.MODE_PRIVATE)
                .getString("foto", "");
        assertTrue(foto, foto.startsWith(backend.url + "foto/"));
        ImageView header = main.findViewById(R.id.photo);
        // Both the tab's image and the header image of the main screen must end up showing a
        // drawable.
        Backend.waitUntil(() -> photo.getDrawable() != null && header.getDrawable() != null);
    }

    /**
     * Logs in and shows the Profile tab of the main screen.
     */
    private static View openProfile(String nik, int tab) {
        return Backend.tab(Backend.openMain(nik), tab, ProfileFragment.class).getView();
    }
}
