package com.normevel.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.normevel.Backend;
import com.normevel.R;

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

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("normevel", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("islogin", false));
        assertEquals("op", prefs.getString("role", ""));
        assertEquals("op1", prefs.getString("nik", ""));
        assertEquals("Budi Santoso", prefs.getString("nama", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefused() {
        Backend.giveFix(-7.7573388, 110.4108623);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.giveFix(-7.7573388, 110.4108623);

        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(Backend.dialogText().contains("Username dan Password harus terisi"));

        ((EditText) login.findViewById(R.id.etNIK)).setText("op1");
        ((EditText) login.findViewById(R.id.etPassword)).setText("salah");
        login.findViewById(R.id.btnLogin).performClick();
        Backend.waitUntil(() -> Backend.dialogText().contains("Username atau password salah"));
        assertFalse(login.isFinishing());
    }
}
