/*
 * Checks the complaint history screen, which the form's btnRiwayat button opens. With nothing
 * stored it shows the empty text; after two complaints are stored and the screen is opened again,
 * it lists both with their statuses. On the history screen the same button id leads back to the
 * form, so the list is reloaded by going there and back.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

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

import static com.normevel.Backend.find;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RiwayatKomplainFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theHistoryListsTheStoredComplaintsWithTheirStatusOrSaysThereAreNone() throws Exception {
        MainActivity main = Backend.openMain("klien1");
        Backend.tab(main, 1, InputKomplainFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        Backend.waitUntil(() -> find(main, RiwayatKomplainFragment.class) != null
                && Backend.texts(find(main, RiwayatKomplainFragment.class).getView()).contains("Tidak ada Riwayat Komplain"));

        // Two complaints are stored; a supervisor takes the first one up.
        String created = Backend.complaints(backend);

        // Back to the form and to the history again.
        find(main, RiwayatKomplainFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        // Waiting for the form ensures the swap has finished before its button is pressed.
        Backend.waitUntil(() -> find(main, InputKomplainFragment.class) != null);
        find(main, InputKomplainFragment.class).getView().findViewById(R.id.btnRiwayat).performClick();
        // The server's created time in "yyyy-MM-dd HH:mm:ss" is rewritten as "dd MMM yyyy
        // HH:mm:ss", the form the row shows, so that row can be matched exactly.
        String when = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created));
        Backend.waitUntil(() -> find(main, RiwayatKomplainFragment.class) != null
                && Backend.texts(find(main, RiwayatKomplainFragment.class).getView()).contains("Lampu lobby mati"));
        String screen = Backend.texts(find(main, RiwayatKomplainFragment.class).getView());
        // The expected strings assume each shown text is followed by a newline, so "\n" marks the
        // end of a description.
        assertTrue(screen, screen.contains("Sampah menumpuk\n"));
        assertTrue(screen, screen.contains("Lampu lobby mati\n" + when + "\nPROSES\n"));
        // (?s) lets .* cross lines, and [^\n]+ accepts any single line as this row's time.
        assertTrue(screen, screen.matches("(?s).*Sampah menumpuk\n[^\n]+\nLAPOR\n.*"));
        assertTrue(screen, !screen.contains("Tidak ada Riwayat Komplain"));
    }
}
