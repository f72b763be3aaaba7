/*
 * Checks MainActivity's start-up and session duties against the Backend rule's server. These are
 * the one-time birth-date prompt, the forced password change, sending the messaging token, update
 * prompts from a server with another version, the location permission path, a retry after a failed
 * load, and logout. Tests that need another version create mOtherServer and start it before the
 * app's first request, and stopOtherServer stops it after each test. The private helpers walk
 * shown dialogs and view trees to find fields and drawer rows. log reads a server's log file so
 * that tests can assert which requests and events reached it.
 */
package com.normevel.mainmenu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.normevel.Backend;
import com.normevel.R;
import com.normevel.fcm.MyFirebaseInstanceIDService;
import com.normevel.login.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Another backend stand-in that reports a version other than the app's; each test that needs
     * one makes and starts it before the app's first request, which fixes the address.
     */
    private Backend mOtherServer;

    /**
     * Runs after every test. mOtherServer is an instance field, so it stays null in tests that
     * never set it, and the guard skips them.
     */
    @After
    public void stopOtherServer() {
        if (mOtherServer != null) {
            mOtherServer.after();
        }
    }

    @Test
    public void aUserWithoutBirthDateGivesItOnceAfterLogin() {
        Backend.openMain("op3");
        // After op3 logs in, both the birth-date and password prompts can be up, so
        // shownDialogWith picks the dialog that holds the given field.
        Dialog prompt = shownDialogWith(R.id.etTglLahir);
        EditText etTglLahir = prompt.findViewById(R.id.etTglLahir);
        etTglLahir.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 means May.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field is filled by the picker's callback, so the test waits before submitting.
        Backend.waitUntil(() -> etTglLahir.getText().length() > 0);

        prompt.findViewById(R.id.btnTurn).performClick();
        Backend.waitUntil(() -> !prompt.isShowing());
        // A fresh login no longer carries tgl_lahir, which shows the server stored the date and
        // the prompt will not return.
        assertFalse(Backend.logIn("op3", "123456").hasExtra("tgl_lahir"));
    }

    @Test
    public void aForcedPasswordChangeRefusesAWrongOldPasswordAndThenTakesTheNewOne() {
        Backend.openMain("op3");
        Dialog dialog = shownDialogWith(R.id.etPassLama);
        ((EditText) dialog.findViewById(R.id.etPassLama)).setText("123456");
        ((EditText) dialog.findViewById(R.id.etPassBaru)).setText("rahasia9");
        ((EditText) dialog.findViewById(R.id.etPassUlang)).setText("rahasia8");
        // The old password is right but the repeat differs from the new one; the toast names the
        // mismatch and the dialog stays open.
        dialog.findViewById(R.id.btnTurn).performClick();
        Backend.waitUntil(() -> "Ulangi password baru tidak sama dengan password baru".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etPassLama)).setText("salah");
        ((EditText) dialog.findViewById(R.id.etPassUlang)).setText("rahasia9");
        // The repeat now matches but the old password is wrong, so this refusal comes from the
        // old-password check.
        dialog.findViewById(R.id.btnTurn).performClick();
        Backend.waitUntil(() -> "Password lama salah".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etPassLama)).setText("123456");
        dialog.findViewById(R.id.btnTurn).performClick();
        Backend.waitUntil(() -> !dialog.isShowing());
        // Logging in with the new password works, and its password extra is no longer "N".
        assertNotEquals("N", Backend.logIn("op3", "rahasia9").getStringExtra("password"));
    }

    @Test
    public void theTokenIsSentAndAnotherServerVersionAsksForAnUpdate() throws Exception {
        // The second argument "0" yields the dismissable prompt, while the next test passes "1"
        // for the one that cannot be cancelled.
        mOtherServer = new Backend("1.9.0", "0");
        mOtherServer.before();
        String url = mOtherServer.url;
        MainActivity main = Backend.openMain("op1");
        Backend.waitUntil(() -> Backend.dialogText().contains("Fitur terbaru telah tersedia"));
        // The server logs each token upload as "<nik> token <token>".
        String event = "op1 token " + FirebaseInstanceId.getInstance().getToken();
        assertTrue(log(url).contains(event));
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // indexOf and lastIndexOf differ only once the event occurs at least twice, so this waits
        // for onTokenRefresh to upload the token again.
        Backend.waitUntil(() -> log(url).indexOf(event) != log(url).lastIndexOf(event));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the view intent, which is awaited before it is read.
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(Uri.parse("https://app-monitoring.example"), update.getData());
    }

    @Test
    public void aServerThatForcesTheUpdateShowsAPromptThatCannotBeDismissed() throws Exception {
        mOtherServer = new Backend("1.9.0", "1");
        mOtherServer.before();
        Backend.openMain("op1");
        Backend.waitUntil(() -> Backend.dialogText().contains("Aplikasi anda telah usang"));
        // A non-cancelable dialog cannot be closed by back or an outside touch.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void aDeniedLocationSendsToTheSettingsOnceAndIsNotAskedAgainOnReturn() {
        Intent login = Backend.logIn("op1", "123456");
        // Denied before setup, so the permission check during the activity's start sees no grant
        // and requests it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, login).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The result is delivered by hand, since nothing answers the request in the test.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main.get()).getNextStartedActivity().getAction());

        main.pause().resume();
        // The same request object after pause and resume means no new request was made on return.
        assertSame(asked, shadowOf(main.get()).getLastRequestedPermission());
    }

    @Test
    public void aRetryAfterAFailedNotificationLoadAsksForTheBirthDateOnlyOnce() throws Exception {
        // A client without a birth date, as the login hands it on.
        Intent login = Backend.logIn("klien1", "123456").putExtra("tgl_lahir", "lahir");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, login).setup();
        // The login's tgl_lahir extra triggers the birth-date prompt once.
        Backend.waitUntil(() -> prompts() == 1);

        // Stopping the server makes the reload on resume fail with the connection dialog.
        backend.after();
        main.pause().resume();
        Backend.waitUntil(() -> Backend.dialogText().contains("Koneksi ke server gagal"));
        backend.restart();
        // The static list's current reference is kept; the wait below ends once the retried load
        // assigns a different object.
        Object types = MainActivity.mListJenisKomplain;
        // Clicks Retry on every showing alert whose positive button reads Retry, in case the
        // failure raised more than one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && "Retry".contentEquals(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText())) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        Backend.waitUntil(() -> MainActivity.mListJenisKomplain != types);
        // Still exactly one prompt, so the retry did not stack a second birth-date dialog.
        assertEquals(1, prompts());
    }

    /**
     * Counts only dialogs still showing that hold the birth-date field, so a dismissed prompt does
     * not count.
     */
    private static int prompts() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.etTglLahir) != null) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void loggingOutIsLoggedAndLeadsBackToTheLoginScreen() {
        // Runs the same logout path for an operator and for a client.
        for (String nik : new String[]{"op1", "klien1"}) {
            MainActivity main = Backend.openMain(nik);
            clickDrawerRow(main, "Logout");
            Backend.waitUntil(main::isFinishing);

            // The default is true, so a missing islogin key fails the check just as a true value
            // would.
            assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("normevel", Context.MODE_PRIVATE)
                    .getBoolean("islogin", true));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // The server logs each logout as "<nik> logout".
            assertTrue(log(backend.url).contains(nik + " logout"));
        }
    }

    /**
     * Opens the drawer and clicks the row showing the given text.
     */
    static void clickDrawerRow(MainActivity main, String text) {
        ((DrawerLayout) main.findViewById(R.id.nav_drawer)).openDrawer(GravityCompat.START, false);
        Backend.waitUntil(() -> true);
        View row = find(main.findViewById(R.id.nav_view), text);
        // The matching TextView is usually not clickable itself, so the loop climbs to the
        // enclosing row. If no view shows the text, find returns null and this line throws
        // NullPointerException.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Walks the tree depth-first in child order and returns the first TextView whose whole text
     * equals the given string. It returns null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        // Failing with AssertionError makes a missing prompt a test failure with a message.
        throw new AssertionError("no dialog shows that view");
    }

    /**
     * What the backend stand-in at that address has printed (requests and events).
     */
    private static String log(String url) {
        // Takes the port from a url ending in ":<digits>/"; for example, a url ending in :8080/
        // gives 8080. A url that does not match comes back unchanged, so no log file is found.
        String port = url.replaceAll(".*:(\\d+)/$", "$1");
        try {
            return new String(Files.readAllBytes(new File("target/server/server-" + port + ".log").toPath()));
        } catch (Exception e) {
            // A missing or unreadable log reads as empty, so contains checks fail rather than
            // throw, and waits keep polling.
            return "";
        }
    }
}
