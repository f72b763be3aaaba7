package com.normevel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.dashboardpengawas.DashboardPengawasFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasPeriksaFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasSelesaiFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasTundaFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the supervisor ("pe", "spv") job tests; the data a job needs is made through the
 * backend's own routes.
 */
public final class Supervisors {

    /** A 2x2 PNG, as the app would send a photo. */
    public static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARGDiPwMAHfAD/aAzCYkAAAAASUVORK5CYII=";

    private Supervisors() {
    }

    /** Logs in near the areas and opens the main screen, with no subordinate picked in the history. */
    public static ActivityController<MainActivity> main(String nik) {
        MainActivity.mLastLocation = null;
        MainActivity.flagInputAktv = 0;
        RiwayatAktivitasTundaFragment.id_bawahan = "";
        RiwayatAktivitasPeriksaFragment.id_bawahan = "";
        RiwayatAktivitasSelesaiFragment.id_bawahan = "";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                Backend.logIn(nik, "123456")).setup();
        settle(() -> MainActivity.mLastLocation != null);
        return main;
    }

    /** Runs the main looper and lets the clock go on until the condition holds. */
    public static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the team list with the dashboard's button and returns its list once it shows the text. */
    public static RecyclerView openTeam(MainActivity main, String expected) {
        Backend.find(main, DashboardPengawasFragment.class).getView().findViewById(R.id.fabListOperator).performClick();
        RecyclerView team = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        settle(() -> rows(team).contains(expected));
        return team;
    }

    /** The texts of a list's rows, one row a line. */
    public static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(Backend.texts(list.getChildAt(i)).replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }

    /** The row of a list that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + rows(list));
    }

    /** Taps the view, opens the activity of the class it starts, and waits until that shows the text. */
    public static <T extends Activity> T open(Activity from, View tap, Class<T> cls, String shows) {
        tap.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(cls, next).setup().get();
        settle(() -> Backend.texts(opened.getWindow().getDecorView()).contains(shows));
        return opened;
    }

    /** Taps the date view and picks the day so many days from today in the date picker it opens. */
    public static void pickDay(View date, int days) {
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Calls a route of the backend stand-in ("GET apps/x" or "POST apps/x") and returns its data. */
    public static JsonElement call(Backend backend, String route, String... keyValues) {
        try {
            String[] mp = route.split(" ");
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            boolean post = mp[0].equals("POST");
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url + mp[1] + (post ? "" : "?" + form)).openConnection();
            c.setRequestMethod(mp[0]);
            if (post) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            int code = c.getResponseCode();
            try (InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream()) {
                String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertTrue(route + " answered " + code + " " + text, code < 300);
                return JsonParser.parseString(text).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** An operator's activity log with a photo, sent as the operator's app does; returns its log_id. */
    public static String logActivity(Backend backend, String op, String area, String aktivitas, String laporan) {
        return call(backend, "POST apps/simpanaktivitasv2", "area_id", area, "aktivitas_id", aktivitas,
                "keterangan", "Sudah dikerjakan", "nik", "", "nik_bawahan", op, "laporan", laporan, "foto[]", PNG,
                "latitude", "-7.7573388", "longitude", "110.4108623")
                .getAsJsonArray().get(0).getAsJsonObject().get("log_id").getAsString();
    }
}
