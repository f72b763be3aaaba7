/*
 * Covers login and what each role sees afterwards. A successful operator login saves its session
 * to the "normevel" shared preferences. An empty form is refused with a local dialog, and a wrong
 * password shows the server's message while the screen stays open. Each of four accounts gets four
 * tabs plus its own drawer and toolbar menus, compared as space-joined title strings built by
 * titles().
 */
package com.normevel.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.EditText;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void anOperatorLogsInAndTheSessionIsSaved() {
        Backend.logIn("op1", "123456");

        // The session lives in the private "normevel" preferences. The defaults passed to each
        // getter make a missing key fail the assertion instead of throwing.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("normevel", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("islogin", false));
        assertEquals("op", prefs.getString("role", ""));
        assertEquals("op1", prefs.getString("nik", ""));
        assertEquals("Budi Santoso", prefs.getString("nama", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefused() {
        // The same coordinates are supplied both before and after setup, so the screen has a
        // location fix whichever way it reads it.
        Backend.giveFix(-7.7573388, 110.4108623);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.giveFix(-7.7573388, 110.4108623);

        login.findViewById(R.id.btnLogin).performClick();
        // With both fields empty the click is refused before any request, with this dialog.
        assertTrue(Backend.dialogText().contains("Username dan Password harus terisi"));

        ((EditText) login.findViewById(R.id.etNIK)).setText("op1");
        ((EditText) login.findViewById(R.id.etPassword)).setText("salah");
        login.findViewById(R.id.btnLogin).performClick();
        // The wrong-password message comes from the server, so it is awaited rather than asserted
        // at once. The screen must not finish afterwards.
        Backend.waitUntil(() -> Backend.dialogText().contains("Username atau password salah"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void eachRoleLandsOnItsOwnTabsAndMenus() {
        // Columns: login id, tab labels, drawer menu titles, toolbar menu titles. Only klien1 gets
        // Komplain and Survey tabs, and op1's toolbar lacks Notifikasi.
        String[][] roles = {
                {"klien1", "Dashboard Komplain Survey Profile", "Dashboard Komplain Survey Profil Logout", "Notifikasi Telepon"},
                {"op1", "Dashboard Riwayat Profile Contact", "Dashboard Riwayat Profil Kontak Logout", "Telepon"},
                {"pe1", "Dashboard Riwayat Profile Contact", "Dashboard Riwayat Profil Kontak Logout", "Notifikasi Telepon"},
                {"spv1", "Dashboard Riwayat Profile Contact", "Dashboard Riwayat Profil Kontak Logout", "Notifikasi Telepon"}};
        for (String[] role : roles) {
            MainActivity main = Backend.openMain(role[0]);
            TabLayout tabs = main.findViewById(R.id.tabanim_tabs);
            // The tabs are filled in after the role is known, so the test waits for all four
            // before reading them.
            Backend.waitUntil(() -> tabs.getTabCount() == 4);
            // texts() separates labels with newlines. Trimming and swapping those for spaces gives
            // the one-line form in the table.
            assertEquals(role[1], Backend.texts(tabs).trim().replace('\n', ' '));
            NavigationView drawer = main.findViewById(R.id.nav_view);
            assertEquals(role[2], titles(drawer.getMenu()));
            assertEquals(role[3], titles(((Toolbar) main.findViewById(R.id.toolbar)).getMenu()));
        }
    }

    /**
     * Item titles are joined with one space between them and none at the ends. An empty menu gives
     * "".
     */
    private static String titles(Menu menu) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            out.append(i == 0 ? "" : " ").append(menu.getItem(i).getTitle());
        }
        return out.toString();
    }
}
