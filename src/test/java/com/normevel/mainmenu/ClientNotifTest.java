package com.normevel.mainmenu;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.normevel.riwayatnotif.RiwayatNotifActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.normevel.mainmenu.dashboardclient.DashboardClientFragmentTest.PNG;
import static com.normevel.mainmenu.dashboardclient.DashboardClientFragmentTest.post;
import static com.normevel.mainmenu.komplain.inputkomplain.InputKomplainFragmentTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ClientNotifTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theBellCountsTheUnreadNotificationsAndOpensThem() throws Exception {
        // Two complaints of the client; a supervisor takes up the first one, and an operator
        // reports an activity to the client.
        post(backend.url + "apps/postKomplainKlien", "klien_id=klien1&area_id=1&jenis_komplain_id=1&keterangan=Lampu+lobby+mati");
        post(backend.url + "apps/postKomplainKlien", "klien_id=klien1&area_id=3&jenis_komplain_id=4&keterangan=Sampah+menumpuk");
        Matcher first = Pattern.compile("\"laporan_id\":\"(\\d+)\",\"laporan_text\":\"Lampu lobby mati\",\"laporan_date_create\":\"([^\"]+)\"")
                .matcher(get(backend.url + "apps/gethistorytemuan?klien_id=klien1"));
        assertTrue(first.find());
        assertEquals(200, post(backend.url + "apps/aksinotifpengawas", "laporan_id=" + first.group(1) + "&klien=&status=proses"));
        assertEquals(200, post(backend.url + "apps/simpanaktivitasv2", "area_id=1&aktivitas_id=102&nik=&nik_bawahan=op2&laporan=klien"
                + "&keterangan=Kaca+retak&foto%5B%5D=" + URLEncoder.encode(PNG, "UTF-8")));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Backend.logIn("klien1", "123456")).setup();
        MainActivity main = controller.get();
        // A device draws the toolbar menu before the first reply comes back; here the reply may come
        // first and miss the badge, so the screen is left and shown again once the menu is there.
        Backend.waitUntil(() -> badge(main) != null);
        controller.pause().resume();
        Backend.waitUntil(() -> "2".equals(badge(main)));

        shadowOf(main).clickMenuItem(R.id.menu_notif);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 3);
        String when = new SimpleDateFormat("dd MMM yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(first.group(2)));
        String shown = Backend.texts(list);
        assertTrue(shown, shown.contains("Lampu lobby mati\n" + when + "\nPROSES\n"));
        assertTrue(shown, shown.contains("Lap kaca pintu masuk - Kaca retak\n"));
        assertTrue(shown, shown.contains("Sampah menumpuk\n"));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.texts(list.getChildAt(i)).startsWith("Lampu lobby mati")) {
                row = list.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgCircle).getVisibility());

        // The complaint opens with its detail and counts as read afterwards.
        row.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.imgCircle).getVisibility());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetilKomplainActivity.class.getName(), open.getComponent().getClassName());
        controller.pause();
        DetilKomplainActivity detail = Robolectric.buildActivity(DetilKomplainActivity.class, open).setup().get();
        Backend.waitUntil(() -> Backend.texts(detail.getWindow().getDecorView()).contains("Lampu lobby mati"));
        assertTrue(Backend.texts(detail.getWindow().getDecorView()).contains("Lobby Utama\n"));
        controller.resume();
        Backend.waitUntil(() -> "1".equals(badge(main)));

        dialog.findViewById(R.id.btnLihat).performClick();
        assertEquals(RiwayatNotifActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String badge(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        if (toolbar.getMenu().findItem(R.id.menu_notif) == null) {
            return null;
        }
        LayerDrawable icon = (LayerDrawable) toolbar.getMenu().findItem(R.id.menu_notif).getIcon();
        try {
            Field count = icon.findDrawableByLayerId(R.id.ic_badge).getClass().getDeclaredField("mCount");
            count.setAccessible(true);
            return (String) count.get(icon.findDrawableByLayerId(R.id.ic_badge));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
