/*
 * Walks a client through the satisfaction survey on tab 2. The intro leads to an identity form
 * that needs both fields, then to a category list. Each category opens a FormSKPFragment whose
 * child pages are EmoticonSKPFragments, and the list refuses to send until every category is
 * rated. Sending asks for a note, stores the survey and moves to the survey history; the stored
 * answers are then read back from the server. The second test stops and restarts the activity
 * around a fragment switch and expects the intro on return.
 */
package com.normevel.mainmenu.skp.inputskp;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.skp.SKPFragment;
import com.normevel.mainmenu.skp.inputskp.formskp.EmoticonSKPFragment;
import com.normevel.mainmenu.skp.inputskp.formskp.FormSKPFragment;
import com.normevel.mainmenu.skp.inputskp.idenditasskp.IdentitasSKPFragment;
import com.normevel.mainmenu.skp.inputskp.listkategoriskp.ListKategoriSKPFragment;
import com.normevel.mainmenu.skp.inputskp.pembukaskp.PembukaSKPFragment;
import com.normevel.mainmenu.skp.riwayatskp.RiwayatSKPFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static com.normevel.Backend.find;
import static com.normevel.Backend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InputSKPFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theClientRatesEveryQuestionAndTheSurveyIsStored() throws Exception {
        MainActivity main = Backend.openMain("klien1");
        Fragment intro = Backend.tab(main, 2, PembukaSKPFragment.class);
        // The intro must state the rating scale of 1 to 4.
        assertTrue(Backend.texts(intro.getView()).contains("Mohon beri nilai 1 (kurang) sampai 4 (sangat baik) untuk layanan kami."));
        intro.getView().findViewById(R.id.btnMulai).performClick();

        // Identity: both the name and the position are needed.
        Backend.waitUntil(() -> find(main, IdentitasSKPFragment.class) != null);
        Fragment identity = find(main, IdentitasSKPFragment.class);
        ((EditText) identity.getView().findViewById(R.id.etName)).setText("Rina Marlina");
        // With the position still empty, saving shows a prompt and stays on the identity form.
        identity.getView().findViewById(R.id.btnSimpan).performClick();
        assertTrue(Backend.dialogText().contains("Silahkan isi data anda terlebih dahulu?"));
        press(Dialog.BUTTON_POSITIVE);
        ((EditText) identity.getView().findViewById(R.id.etJabatan)).setText("Manajer Gedung");
        identity.getView().findViewById(R.id.btnSimpan).performClick();

        Backend.waitUntil(() -> find(main, ListKategoriSKPFragment.class) != null);
        // Sending before any category is rated is refused.
        send(main);
        assertTrue(Backend.dialogText().contains("Silahkan mengisi survey terlebih dahulu"));
        press(Dialog.BUTTON_POSITIVE);

        rate(main, 0, R.id.imgGreen, R.id.imgLime);
        // check reports a row's check icon: blue for a rated category and grey for one not yet
        // rated.
        assertEquals(R.drawable.ic_check_blue, check(main, 0));
        assertEquals(R.drawable.ic_check_grey, check(main, 1));
        // One rated category out of two is still refused.
        send(main);
        assertTrue(Backend.dialogText().contains("Silahkan mengisi survey terlebih dahulu"));
        press(Dialog.BUTTON_POSITIVE);
        rate(main, 1, R.id.imgRed, R.id.imgOrange);
        // The closed form keeps no pager.
        assertNull(FormSKPFragment.mViewPager);

        // With both categories rated, sending opens the note dialog instead of the refusal.
        send(main);
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.etCatatan)).setText("Pertahankan kebersihan");
        note.findViewById(R.id.btnKirim).performClick();
        assertTrue(Backend.dialogText().contains("Terimakasih telah mengisi survey"));
        press(Dialog.BUTTON_POSITIVE);

        Backend.waitUntil(() -> find(main, RiwayatSKPFragment.class) != null
                && Backend.texts(find(main, RiwayatSKPFragment.class).getView()).contains("Survei Kepuasan Pelanggan"));
        // The history row must show today's date, which LocalDate.toString writes as "yyyy-MM-dd".
        assertTrue(Backend.texts(find(main, RiwayatSKPFragment.class).getView()).contains(LocalDate.now().toString()));
        // All whitespace is removed from the response, so the expected fragments are written
        // without spaces.
        String stored = get(backend.url + "apps/get_history_survey?klien_id=klien1").replaceAll("\\s", "");
        // The stored values show how faces become scores: green 4, lime 3, red 1 and orange 2, in
        // the order rate gave them to questions 1 to 4.
        for (String answer : new String[]{"\"id_pertanyaan\":\"1\",\"pertanyaan\":\"Kebersihanareasesuaiharapan\",\"nilai\":\"4\"",
                "\"id_pertanyaan\":\"2\",\"pertanyaan\":\"Peralatankebersihanmemadai\",\"nilai\":\"3\"",
                "\"id_pertanyaan\":\"3\",\"pertanyaan\":\"Petugasdatangtepatwaktu\",\"nilai\":\"1\"",
                "\"id_pertanyaan\":\"4\",\"pertanyaan\":\"Petugasbersikapsopandanramah\",\"nilai\":\"2\"",
                "\"nama\":\"RinaMarlina\",\"jabatan\":\"ManajerGedung\",\"catatan\":\"Pertahankankebersihan\""}) {
            assertTrue(stored, stored.contains(answer));
        }
    }

    @Test
    public void aSurveyThatComesWhileTheAppIsAwayShowsOnReturn() {
        // Keeping the controller, unlike Backend.openMain, lets the test drive the activity's
        // lifecycle by hand; logIn supplies the starting intent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Backend.logIn("klien1", "123456")).setup();
        MainActivity main = controller.get();
        Backend.tab(main, 2, PembukaSKPFragment.class);
        find(main, InputSKPFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        Backend.waitUntil(() -> find(main, RiwayatSKPFragment.class) != null);

        // Back to the form, whose survey is still on its way when the app goes to the background.
        find(main, RiwayatSKPFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        // Running the pending switch now ensures the form exists before the activity is paused.
        SKPFragment.mFragmentManager.executePendingTransactions();
        controller.pause().stop();
        // The loop keeps the activity stopped for one second of wall time.
        long until = System.currentTimeMillis() + 1000;
        Backend.waitUntil(() -> System.currentTimeMillis() > until);
        controller.start().resume();
        // On return the survey must start over from its intro page.
        Backend.waitUntil(() -> find(main, PembukaSKPFragment.class) != null);
    }

    /** Opens a category and gives its two questions the given faces; the first try has none. */
    private static void rate(MainActivity main, int category, int first, int second) {
        RecyclerView list = find(main, ListKategoriSKPFragment.class).getView().findViewById(R.id.recycler_view);
        // The category list has two rows, and category indexes a row in it.
        Backend.waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(category).performClick();
        // Both question pages must exist with their views before any of them is touched.
        Backend.waitUntil(() -> page(main, 1) != null && page(main, 2) != null);
        // Pressing next with no face chosen shows a prompt and stays on page 1.
        page(main, 1).getView().findViewById(R.id.btnLanjut).performClick();
        assertTrue(Backend.dialogText().contains("Silahkan isi terlebih dahulu?"));
        press(Dialog.BUTTON_POSITIVE);
        page(main, 1).getView().findViewById(first).performClick();
        page(main, 1).getView().findViewById(R.id.btnLanjut).performClick();
        page(main, 2).getView().findViewById(second).performClick();
        // Saving on the last page asks for confirmation, and the positive button saves the answers
        // and closes the form.
        page(main, 2).getView().findViewById(R.id.btnSimpan).performClick();
        assertTrue(Backend.dialogText().contains("Apakah anda yakin dengan jawaban anda?"));
        press(Dialog.BUTTON_POSITIVE);
        // rate returns only when the category list is back and no form remains.
        Backend.waitUntil(() -> find(main, ListKategoriSKPFragment.class) != null && find(main, FormSKPFragment.class) == null);
    }

    private static void send(MainActivity main) {
        find(main, ListKategoriSKPFragment.class).getView().findViewById(R.id.btnSimpan).performClick();
    }

    private static int check(MainActivity main, int row) {
        RecyclerView list = find(main, ListKategoriSKPFragment.class).getView().findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> list.getChildCount() == 2);
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so blue and
        // grey can be told apart.
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.imgCheck)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the question page whose "page" argument equals page, or null when no form is open or
     * that page has no view yet.
     */
    private static Fragment page(MainActivity main, int page) {
        FormSKPFragment form = find(main, FormSKPFragment.class);
        if (form == null) {
            return null;
        }
        for (Fragment f : form.getChildFragmentManager().getFragments()) {
            // A page without a view is skipped, so callers only get pages whose buttons can be
            // found.
            if (f instanceof EmoticonSKPFragment && f.getView() != null && f.getArguments().getInt("page") == page) {
                return f;
            }
        }
        return null;
    }

    /** Presses a button of the dialog shown last. */
    static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs from the support library and from the framework are different classes, so the
        // button is looked up on whichever type the latest dialog is; which takes a value such as
        // Dialog.BUTTON_POSITIVE.
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
    }
}
