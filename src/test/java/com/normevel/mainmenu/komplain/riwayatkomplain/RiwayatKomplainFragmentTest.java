package com.normevel.mainmenu.komplain.riwayatkomplain;

import android.support.design.widget.TabLayout;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.komplain.inputkomplain.InputKomplainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.normevel.mainmenu.dashboardclient.DashboardClientFragmentTest.post;
import static com.normevel.mainmenu.komplain.inputkomplain.InputKomplainFragmentTest.find;
import static com.normevel.mainmenu.komplain.inputkomplain.InputKomplainFragmentTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RiwayatKomplainFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theHistoryListsTheStoredComplaintsWithTheirStatusOrSaysThereAreNone() throws Exception {
        MainActivity main = Backend.openMain("klien1");
        Backend.waitUntil(() -> find(main, InputKomplainFragment.class) != null);
        ((TabLayout) main.findViewById(R.id.tabanim_tabs)).getTabAt(1).select();
        find(main, InputKomplainFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        Backend.waitUntil(() -> find(main, RiwayatKomplainFragment.class) != null
                && Backend.texts(find(main, RiwayatKomplainFragment.class).getView()).contains("Tidak ada Riwayat Komplain"));

        // Two complaints are stored; a supervisor takes the first one up.
        post(backend.url + "apps/postKomplainKlien", "klien_id=klien1&area_id=1&jenis_komplain_id=1&keterangan=Lampu+lobby+mati");
        post(backend.url + "apps/postKomplainKlien", "klien_id=klien1&area_id=3&jenis_komplain_id=4&keterangan=Sampah+menumpuk");
        String stored = get(backend.url + "apps/gethistorytemuan?klien_id=klien1");
        Matcher first = Pattern.compile("\"laporan_id\":\"(\\d+)\",\"laporan_text\":\"Lampu lobby mati\",\"laporan_date_create\":\"([^\"]+)\"").matcher(stored);
        assertTrue(stored, first.find());
        assertEquals(200, post(backend.url + "apps/aksinotifpengawas", "laporan_id=" + first.group(1) + "&klien=&status=proses"));

        // Back to the form and to the history again.
        find(main, RiwayatKomplainFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        Backend.waitUntil(() -> find(main, InputKomplainFragment.class) != null);
        find(main, InputKomplainFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        String when = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(first.group(2)));
        Backend.waitUntil(() -> find(main, RiwayatKomplainFragment.class) != null
                && Backend.texts(find(main, RiwayatKomplainFragment.class).getView()).contains("Lampu lobby mati"));
        String screen = Backend.texts(find(main, RiwayatKomplainFragment.class).getView());
        assertTrue(screen, screen.contains("Sampah menumpuk\n"));
        assertTrue(screen, screen.contains("Lampu lobby mati\n" + when + "\nPROSES\n"));
        assertTrue(screen, screen.matches("(?s).*Sampah menumpuk\n[^\n]+\nLAPOR\n.*"));
        assertTrue(screen, !screen.contains("Tidak ada Riwayat Komplain"));
    }
}
