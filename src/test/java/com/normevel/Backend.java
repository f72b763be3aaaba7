package com.normevel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.normevel.data.model.Petugas;
import com.normevel.login.LoginActivity;
import com.normevel.mainmenu.MainActivity;
import com.normevel.util.ImagePicker;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in of stubs/server on a free port for one test and points the app at it.
 */
public class Backend extends ExternalResource {

    private static boolean compiled;
    private final String mVersion;
    private final String mStatus;
    private Process mProcess;
    private int mPort;
    public String url;

    public Backend() {
        this("1.8.10", "0");
    }

    /**
     * A server whose apps/cek_version answers the given version and version status.
     */
    public Backend(String version, String status) {
        mVersion = version;
        mStatus = status;
    }

    @Override
    public void before() throws Exception {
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
        try (ServerSocket socket = new ServerSocket(0)) {
            mPort = socket.getLocalPort();
        }
        new File("target/server/server-" + mPort + ".log").delete();
        start();
        url = "http://127.0.0.1:" + mPort + "/";
        System.setProperty(GisServiceModule.BASE_URL_PROPERTY, url);
    }

    /**
     * Starts the stand-in again on its port, with its seed, as a server that comes back after an outage.
     */
    public void restart() throws Exception {
        after();
        start();
    }

    private void start() throws Exception {
        String bin = System.getProperty("java.home") + "/bin/";
        mProcess = new ProcessBuilder(bin + "java", "-cp", "target/server", "GisServer", String.valueOf(mPort), mVersion, mStatus)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/server/server-" + mPort + ".log"))).start();
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", mPort)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    fail("the backend stand-in did not start");
                }
                Thread.sleep(50);
            }
        }
    }

    /** Stops the stand-in; once this returns, the app's requests find no server. */
    @Override
    public void after() {
        mProcess.destroy();
        try {
            mProcess.waitFor();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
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

    /** Moves the device; the main screen takes a location at most every 10 s. */
    public static void moveTo(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        waitUntil(() -> MainActivity.mLastLocation != null && MainActivity.mLastLocation.getLatitude() == latitude);
    }

    /** The first fragment of the class that has a view, searched through the child fragments too. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        ArrayDeque<Fragment> todo = new ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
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

    /** Selects the main screen's tab once its fragment of the class is there, and returns that fragment. */
    public static <T extends Fragment> T tab(MainActivity main, int tab, Class<T> type) {
        waitUntil(() -> find(main, type) != null);
        ((TabLayout) main.findViewById(R.id.tabanim_tabs)).getTabAt(tab).select();
        return find(main, type);
    }

    /** The text the backend answers to a GET of the url. */
    public static String get(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Posts the form to the url and returns the status code of the answer. */
    public static int post(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        return http.getResponseCode();
    }

    /**
     * Two complaints of klien1 (the lobby's lamp, then the rubbish) of which a supervisor takes up the
     * first; returns the first one's laporan_date_create.
     */
    public static String complaints(Backend backend) throws Exception {
        post(backend.url + "apps/postKomplainKlien", "klien_id=klien1&area_id=1&jenis_komplain_id=1&keterangan=Lampu+lobby+mati");
        post(backend.url + "apps/postKomplainKlien", "klien_id=klien1&area_id=3&jenis_komplain_id=4&keterangan=Sampah+menumpuk");
        String stored = get(backend.url + "apps/gethistorytemuan?klien_id=klien1");
        Matcher first = Pattern.compile("\"laporan_id\":\"(\\d+)\",\"laporan_text\":\"Lampu lobby mati\",\"laporan_date_create\":\"([^\"]+)\"")
                .matcher(stored);
        assertTrue(stored, first.find());
        assertEquals(200, post(backend.url + "apps/aksinotifpengawas", "laporan_id=" + first.group(1) + "&klien=&status=proses"));
        return first.group(2);
    }

    /**
     * Taps the photo button, picks the camera (0) or the gallery (1) in the dialog it opens, and answers
     * the picker that the app then opens from the activity as the device would, with a picture.
     */
    public static void pickPhoto(Activity from, View button, int source) throws IOException {
        // The app targets API 23, so the platform has the media store scan the camera's output file
        // when the intent leaves.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        button.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(source);
        Intent hiddenIntent = shadowOf(from).getNextStartedActivity();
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
        Bitmap image = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(hidden).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** The list of the model that the JSON array reads as, as the app's Gson reads the server's answer. */
    public static <T> ArrayList<T> parse(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** Two operators as the server lists them, the first with a photo it serves and the second with none. */
    public static ArrayList<Petugas> team(Backend backend) {
        String photo = Supervisors.call(backend, "POST apps/uploadProfile", "nik", "op1", "foto", Supervisors.PNG).getAsString();
        return parse("[{\"karyawan_nama\":\"Budi Santoso\",\"karyawan_nik\":\"op1\",\"nama\":\"Budi Santoso\",\"nik\":\"op1\","
                + "\"jumlah_aktivitas\":\"1\",\"progress_project\":\"50\",\"karyawan_profil\":\"" + photo + "\",\"foto\":\"" + photo + "\"},"
                + "{\"karyawan_nama\":\"Siti Aminah\",\"karyawan_nik\":\"op2\",\"nama\":\"Siti Aminah\",\"nik\":\"op2\","
                + "\"jumlah_aktivitas\":\"0\",\"progress_project\":\"0\",\"karyawan_profil\":\"\"}]", Petugas.class);
    }

    /**
     * Binds row 0, which has a photo, and then row 1, which has none, to one holder of the list's
     * adapter, as a scrolled list reuses a row, and asserts that the photo goes.
     */
    @SuppressWarnings("unchecked")
    public static void rebindClearsPhoto(Activity activity, RecyclerView.Adapter adapter) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView photo = holder.itemView.findViewById(R.id.imgFoto);
        adapter.onBindViewHolder(holder, 0);
        waitUntil(() -> photo.getDrawable() != null);
        adapter.onBindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(photo.getDrawable());
    }

    /** The device's media store as far as a scan of a new file goes: it keeps the file's Uri. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
