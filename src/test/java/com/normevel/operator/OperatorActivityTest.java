/*
 * Tests how a team leader adds an operator as a subordinate. Supervisors.main builds MainActivity
 * for user pe1, and openTeam shows a team dialog whose btnAddBawahan opens OperatorActivity with
 * the candidate operators. In the first test the add is confirmed, OperatorActivity finishes, and
 * the team list reloads to four rows once MainActivity resumes. In the second test the server
 * assigns the operator first, so the confirm shows an error and the activity stays open. A row
 * bound without a photo is then checked through Backend.rebindClearsPhoto.
 */
package com.normevel.operator;

import android.support.v7.widget.RecyclerView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.Supervisors;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OperatorActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theTlAddsAnOperatorWithoutSupervisorAndTheTeamShowsThem() {
        ActivityController<MainActivity> main = Supervisors.main("pe1");
        RecyclerView team = Supervisors.openTeam(main.get(), "Budi Santoso");
        // MainActivity is paused while OperatorActivity is in front, so the later resume is what
        // brings the team list up to date.
        main.pause();
        OperatorActivity operators = Supervisors.open(main.get(), ShadowDialog.getLatestDialog().findViewById(R.id.btnAddBawahan),
                OperatorActivity.class, "Eko Prasetyo");
        RecyclerView list = operators.findViewById(R.id.recycler_view);
        // Exactly one candidate row is expected, and the dump must match it character for
        // character.
        assertEquals("Eko Prasetyo op4 \n", Supervisors.rows(list));
        Supervisors.row(list, "Eko Prasetyo").performClick();
        String confirm = Backend.dialogText();
        assertTrue(confirm, confirm.contains("TAMBAH BAWAHAN"));
        assertTrue(confirm, confirm.contains("Apakah anda yakin ingin menambah Eko Prasetyo sebagai bawahan anda?"));
        // btnTurn is the confirm button of the latest dialog, and clicking it sends the add to the
        // server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        // A successful add ends OperatorActivity by itself, and the test waits for that.
        Supervisors.settle(operators::isFinishing);

        main.resume();
        // The team adapter must reach four items after the resume.
        Supervisors.settle(() -> team.getAdapter().getItemCount() == 4);
        // RecyclerView binds only rows it lays out, so the fourth row is scrolled into view before
        // its text is read.
        team.scrollToPosition(3);
        Supervisors.settle(() -> Supervisors.rows(team).contains("Eko Prasetyo op4 Belum mengerjakan aktivitas!"));
    }

    @Test
    public void anAddThatFailsSaysWhyAndStaysAndARowWithoutPhotoShowsNone() throws Exception {
        ActivityController<MainActivity> main = Supervisors.main("pe1");
        Supervisors.openTeam(main.get(), "Budi Santoso");
        OperatorActivity operators = Supervisors.open(main.get(), ShadowDialog.getLatestDialog().findViewById(R.id.btnAddBawahan),
                OperatorActivity.class, "Eko Prasetyo");

        // Meanwhile Eko has joined the team from another device.
        Supervisors.call(backend, "POST apps/ubah_operator", "nik", "pe1", "id_bawahan", "op4");
        // The operator was already assigned on the server before this tap, so the add that follows
        // must be refused.
        Supervisors.row(operators.findViewById(R.id.recycler_view), "Eko Prasetyo").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTurn).performClick();
        // The refusal dialog must name the supervisor who now holds the operator.
        Supervisors.settle(() -> Backend.dialogText().contains("Eko Prasetyo sudah menjadi bawahan Tono Wijaya"));
        // A failed add must leave OperatorActivity open so the user can choose again.
        assertFalse(operators.isFinishing());

        // The adapter is built over the backend's team data and the activity's OperatorFragment,
        // which the helper needs to rebind a row that has no photo.
        Backend.rebindClearsPhoto(operators, new ListAllOperatorAdapter(operators, Backend.team(backend), Backend.find(operators, OperatorFragment.class)));
    }
}
