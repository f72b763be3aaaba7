/*
 * Starts SplashActivity under Robolectric and runs the main looper for 2.5 seconds so the splash
 * can move on. It then builds whichever activity the splash started, from the intent it recorded.
 * The test prints that activity's class name and the visible texts of its view tree, read
 * depth-first by texts, with classOf turning the intent's component into a class.
 */
package com.normevel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevel.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: SplashActivity under Robolectric, then the screen it opens
 * after the splash, which is printed (activity and visible texts). Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Virtual time must cover the splash delay; otherwise getNextStartedActivity returns null
        // and the next step cannot resolve a class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The recorded intent is passed on so the next screen receives the splash's extras.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name in the intent stops the run here.
            throw new IllegalStateException(e);
        }
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button and EditText are TextViews, so they are printed as leaves and never walked as
        // groups.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses: an empty field hinted "Password"
            // prints "(Password)", and a missing hint prints "(null)".
            String label = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(label).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
