/*
 * Robolectric test of a client's survey history screen, driven by user klien1. The
 * InputSKPFragment and RiwayatSKPFragment swap back and forth through their own btnRiwayat
 * buttons, and each is looked up again after a swap. The test expects the empty-history text
 * first. It then stores a survey through the Backend rule's HTTP server and expects the form's
 * no-survey text and a dated history row. Finally it pauses during a reload and checks that the
 * list keeps its adapter and that destroying the activity clears SKPFragment.mFragmentManager.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import android.support.v7.widget.RecyclerView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.skp.SKPFragment;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static com.normevel.Backend.find;
import static com.normevel.Backend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RiwayatSKPFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theSurveyHistoryListsTheStoredSurveyOrSaysThereIsNone() throws Exception {
        // setup() runs the activity built from the logIn intent through create, start and resume,
        // so its tabs exist before the next line reads them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Backend.logIn("klien1", "123456")).setup();
        MainActivity main = controller.get();
        // The tab at index 2 must hold an InputSKPFragment for the cast-by-class lookup to
        // succeed.
        Backend.tab(main, 2, InputSKPFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        // The condition fetches the fragment anew on every check because the swap puts in another
        // instance, and the empty text must appear before the post so the later row is known to
        // come from it.
        Backend.waitUntil(() -> find(main, RiwayatSKPFragment.class) != null
                && Backend.texts(find(main, RiwayatSKPFragment.class).getView()).contains("Tidak ada Riwayat Survey"));

        // The client's survey is stored; the form then has no open survey left.
        assertEquals(200, post(backend.url + "apps/simpan_survey", "klien_id=klien1&id_riwayat_skp=7&nama=Rina&jabatan=Manajer&catatan="
                + "&id_pertanyaan%5B%5D=1&id_pertanyaan%5B%5D=2&id_pertanyaan%5B%5D=3&id_pertanyaan%5B%5D=4"
                + "&nilai%5B%5D=4&nilai%5B%5D=4&nilai%5B%5D=3&nilai%5B%5D=2"));
        // After the post, the same button id on the history page leads back to the form, which
        // must now report no open survey.
        find(main, RiwayatSKPFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        Backend.waitUntil(() -> find(main, InputSKPFragment.class) != null
                && Backend.texts(find(main, InputSKPFragment.class).getView()).contains("Tidak ada Survey untuk saat ini"));

        find(main, InputSKPFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        Backend.waitUntil(() -> find(main, RiwayatSKPFragment.class) != null
                && Backend.texts(find(main, RiwayatSKPFragment.class).getView()).contains("Survei Kepuasan Pelanggan"));
        String screen = Backend.texts(find(main, RiwayatSKPFragment.class).getView());
        // LocalDate.now() prints as yyyy-MM-dd, so the row must show the title and then today's
        // date in that form, each on its own line of the text dump.
        assertTrue(screen, screen.contains("Survei Kepuasan Pelanggan\n" + LocalDate.now() + "\n"));
        assertTrue(screen, !screen.contains("Tidak ada Riwayat Survey"));

        // Leaving while a reload is on its way: its answer reaches no screen, and the closed SKP page
        // leaves nothing behind.
        RecyclerView list = find(main, RiwayatSKPFragment.class).getView().findViewById(R.id.recycler_view);
        // The resume starts a reload, and the second pause comes straight after it so the answer
        // arrives while the screen is not active.
        controller.pause().resume();
        controller.pause();
        // The adapter in place right after the pause is the reference the late answer must not
        // replace.
        Object shown = list.getAdapter();
        long until = System.currentTimeMillis() + 1000;
        // The deadline is computed once, so this wait does nothing but let about one second pass
        // for the pending answer.
        Backend.waitUntil(() -> System.currentTimeMillis() > until);
        assertSame(shown, list.getAdapter());
        controller.stop().destroy();
        // The static field must be empty once the SKP page is gone.
        assertNull(SKPFragment.mFragmentManager);
    }
}
