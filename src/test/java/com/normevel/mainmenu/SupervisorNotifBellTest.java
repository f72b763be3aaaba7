/*
 * Tests the supervisor's notification bell and holds helpers that other tests reuse. badge reads
 * the count that the toolbar bell draws. reportAndComplaint seeds one operator report to the TL
 * and one client complaint through Supervisors.call, and popup rings the bell and waits for a
 * given row. In the test, pe1 starts with two unread items. The popup lists the complaint row and
 * then the report row, and opening the complaint and resuming leaves one unread.
 */
package com.normevel.mainmenu;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.detilaktivitas.DetilAktivitasActivity;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.normevel.riwayatnotif.RiwayatNotifActivity;
import com.normevel.util.BadgeDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SupervisorNotifBellTest {

    @Rule
    public Backend backend = new Backend();

    /** The count the bell's badge draws; null until the menu has a badge. */
    static String badge(MainActivity main) {
        // The bell item can be missing before the menu is inflated, and then badge returns null.
        MenuItem bell = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_notif);
        // The icon is taken to be a LayerDrawable whose ic_badge layer holds the badge.
        Drawable badge = bell == null ? null : ((LayerDrawable) bell.getIcon()).findDrawableByLayerId(R.id.ic_badge);
        if (!(badge instanceof BadgeDrawable)) {
            return null;
        }
        try {
            // mCount is read by reflection. Renaming that field in BadgeDrawable turns every badge
            // check into an AssertionError at run time.
            Field count = BadgeDrawable.class.getDeclaredField("mCount");
            count.setAccessible(true);
            return (String) count.get(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A report from op1 to the TL, and a complaint of the client about the lobby; returns their ids. */
    public static String[] reportAndComplaint(Backend backend) {
        // op1 logs activity 101 in area 1 with laporan "atasan", which sends the report to the TL.
        // The returned log id looks up the report's laporan_id.
        String log = Supervisors.logActivity(backend, "op1", "1", "101", "atasan");
        String report = Supervisors.call(backend, "GET apps/getdetailHistoryakt", "id", log).getAsJsonObject()
                .get("laporan_id").getAsString();
        // The complaint endpoint answers with an array, and its first element carries the new
        // laporan_id.
        String complaint = Supervisors.call(backend, "POST apps/postKomplainKlien", "klien_id", "klien1", "area_id", "1",
                "jenis_komplain_id", "1", "keterangan", "Lantai lobby licin", "foto[]", Supervisors.PNG)
                .getAsJsonArray().get(0).getAsJsonObject().get("laporan_id").getAsString();
        return new String[]{report, complaint};
    }

    /** Rings the bell and returns the popup's list once it shows the text. */
    public static RecyclerView popup(MainActivity main, String expected) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_notif, 0);
        // The bell's dialog is the most recently shown one.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Polls until the rows include the expected text, so the caller gets a loaded list.
        Supervisors.settle(() -> Supervisors.rows(list).contains(expected));
        return list;
    }

    @Test
    public void theBellCountsUnreadItemsAndItsPopupOpensEachDetail() {
        reportAndComplaint(backend);
        ActivityController<MainActivity> controller = Supervisors.main("pe1");
        MainActivity main = controller.get();
        Supervisors.settle(() -> "2".equals(badge(main)));

        RecyclerView list = popup(main, "Lantai lobby licin");
        Dialog bell = ShadowDialog.getLatestDialog();
        String rows = Supervisors.rows(list);
        // Each row is title, dd MMM yyyy HH:mm time and status, with a trailing space before the
        // newline. \w{3} matches the short month name.
        assertTrue(rows, rows.matches("Lantai lobby licin \\d\\d \\w{3} \\d{4} \\d\\d:\\d\\d LAPOR \n"
                + "Sapu dan pel lantai lobby - Sudah dikerjakan .* LAPOR \n"));

        // Opening a detail marks the item read: one unread is left after the next resume.
        controller.pause();
        // The detail is finished at once so it does not stay on top of the main screen.
        Supervisors.open(main, Supervisors.row(list, "Lantai lobby licin"), DetilKomplainActivity.class, "Kebersihan").finish();
        controller.resume();
        Supervisors.settle(() -> "1".equals(badge(main)));
        // The report's detail opens from the same popup list, and its row still holds the text.
        Supervisors.open(main, Supervisors.row(list, "Sapu dan pel"), DetilAktivitasActivity.class, "Budi Santoso").finish();

        bell.findViewById(R.id.btnLihat).performClick();
        assertEquals(RiwayatNotifActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
