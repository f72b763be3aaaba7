package com.normevel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normevel.login.LoginActivity;
import com.normevel.mainmenu.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in of stubs/server on a free port for one test and points the app at it.
 */
public class Backend extends ExternalResource {

    private static boolean compiled;
    private Process mProcess;
    public String url;

    @Override
    protected void before() throws Exception {
        String bin = System.getProperty("java.home") + "/bin/";
        synchronized (Backend.class) {
            if (!compiled) {
                Process javac = new ProcessBuilder(bin + "javac", "-nowarn", "-d", "target/server",
                        "stubs/server/GisServer.java").inheritIO().start();
                if (javac.waitFor() != 0) {
                    fail("stubs/server/GisServer.java does not compile");
                }
                compiled = true;
            }
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        mProcess = new ProcessBuilder(bin + "java", "-cp", "target/server", "GisServer", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/server/server-" + port + ".log")).start();
        url = "http://127.0.0.1:" + port + "/";
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    fail("the backend stand-in did not start");
                }
                Thread.sleep(50);
            }
        }
        System.setProperty(GisServiceModule.BASE_URL_PROPERTY, url);
    }

    @Override
    protected void after() {
        mProcess.destroy();
    }

    /**
     * Runs the main looper, where the app's requests answer, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Grants the location and camera permissions and gives the device a GPS fix.
     */
    public static void giveFix(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * Logs in through the login screen, near the seeded areas, and returns the intent it starts.
     */
    public static Intent logIn(String nik, String password) {
        giveFix(-7.7573388, 110.4108623);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        giveFix(-7.7573388, 110.4108623);
        ((EditText) login.findViewById(R.id.etNIK)).setText(nik);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Logs in and opens the main screen the login leads to.
     */
    public static MainActivity openMain(String nik) {
        return Robolectric.buildActivity(MainActivity.class, logIn(nik, "123456")).setup().get();
    }

    /**
     * The texts of the dialog shown last.
     */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /**
     * The texts of the visible views under the given one, one a line.
     */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
