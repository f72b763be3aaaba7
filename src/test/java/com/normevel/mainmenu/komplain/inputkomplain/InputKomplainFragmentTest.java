/*
 * Drives the complaint form of the main screen in Robolectric against the backend that the Backend
 * rule provides. The first test fills in area, type and description, then adds two photos and
 * checks that no JPEG copy is left behind. It then confirms the send and reads the stored
 * complaint back from the server. The second test sends an empty form and checks that the server's
 * refusal leaves the confirmation open.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.komplain.riwayatkomplain.RiwayatKomplainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InputKomplainFragmentTest {

    /**
     * The rule's url field is the base address for the direct server reads in the assertions.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theClientFilesAComplaintWithAPhotoFromTheCameraAndOneFromTheGallery() throws Exception {
        MainActivity main = Backend.openMain("klien1");
        // For a client login, tab index 1 holds the complaint form.
        InputKomplainFragment input = Backend.tab(main, 1, InputKomplainFragment.class);
        ((Spinner) input.getView().findViewById(R.id.spArea)).setSelection(1);
        ((Spinner) input.getView().findViewById(R.id.spJenis)).setSelection(2);
        ((EditText) input.getView().findViewById(R.id.etKeterangan)).setText("Lantai booth ATM kotor");

        // The last argument chooses the photo source, and the test adds one photo from each of the
        // two sources.
        Backend.pickPhoto(main, input.getView().findViewById(R.id.fabImage), 0);
        Backend.pickPhoto(main, input.getView().findViewById(R.id.fabImage), 1);
        RecyclerView strip = input.getView().findViewById(R.id.recycler_view);
        // Photos are added to the strip after their compression finishes, so the file checks wait
        // until the adapter holds both.
        Backend.waitUntil(() -> strip.getAdapter().getItemCount() == 2);
        // The copies made for the compression are gone, and none was put in the shared storage.
        File[] shared = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        // listFiles returns null when the external directory does not exist, and that counts as no
        // files.
        assertEquals(0, shared == null ? 0 : shared.length);
        assertEquals(0, main.getCacheDir().listFiles((dir, name) -> name.endsWith(".jpg")).length);

        // Sending first asks for confirmation, and only the dialog's btnTurn button goes on with
        // the upload.
        input.getView().findViewById(R.id.btnKirim).performClick();
        assertTrue(Backend.dialogText().contains("Apakah anda yakin ingin mengirim komplain ini?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();

        // A successful send switches to the history screen, which must list the new description
        // with the status LAPOR.
        Backend.waitUntil(() -> Backend.find(main, RiwayatKomplainFragment.class) != null
                && Backend.texts(Backend.find(main, RiwayatKomplainFragment.class).getView()).contains("Lantai booth ATM kotor"));
        assertTrue(Backend.texts(Backend.find(main, RiwayatKomplainFragment.class).getView()).contains("LAPOR"));
        String stored = Backend.get(backend.url + "apps/gethistorytemuan?klien_id=klien1");
        // Selection 1 of spArea and selection 2 of spJenis must be stored under these names; the
        // message argument prints the whole response on failure.
        assertTrue(stored, stored.contains("\"area_nama\":\"ATM Center\""));
        assertTrue(stored, stored.contains("\"jenis_komplain_nama\":\"Perlengkapan\""));
        // The photo array must hold exactly two entries, each ending in png.
        assertTrue(stored, stored.matches(".*\"foto\":\\[\"[^\"]+png\",\"[^\"]+png\"\\].*"));
    }

    @Test
    public void aRefusedComplaintShowsTheServersMessageAndKeepsTheConfirmation() {
        MainActivity main = Backend.openMain("klien1");
        InputKomplainFragment input = Backend.tab(main, 1, InputKomplainFragment.class);
        input.getView().findViewById(R.id.btnKirim).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming sends a form with no description.
        confirm.findViewById(R.id.btnTurn).performClick();

        Backend.waitUntil(() -> Backend.dialogText().contains("Keterangan komplain wajib diisi"));
        // The server's message appears while the confirmation stays open and no history screen is
        // created.
        assertTrue(confirm.isShowing());
        assertTrue(Backend.find(main, RiwayatKomplainFragment.class) == null);
    }
}
