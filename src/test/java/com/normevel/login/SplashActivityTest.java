/*
 * Starts SplashActivity twice and advances the main looper 2.5 seconds each time so its delayed
 * step runs. Without a session it starts LoginActivity, whose four input and status views must be
 * visible. After Backend.logIn it starts MainActivity instead and finishes itself, and the main
 * screen's title shows op1's name.
 */
package com.normevel.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theSplashOpensTheLoginScreenOrAfterALoginTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the paused main looper's clock forward 2500 ms, running anything the
        // splash posted with a delay up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // All four views must exist and be VISIBLE right after setup, before any input.
        for (int id : new int[]{R.id.etNIK, R.id.etPassword, R.id.btnLogin, R.id.txtStatusGps}) {
            View view = login.findViewById(id);
            assertNotNull(view);
            assertEquals(View.VISIBLE, view.getVisibility());
        }

        Backend.logIn("op1", "123456");
        // A fresh splash is built after logIn, so it reads the saved session.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself when it hands off to the main screen, so back does not return
        // to it.
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Budi Santoso", ((TextView) main.findViewById(R.id.title)).getText().toString());
    }
}
