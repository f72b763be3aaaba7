/*
 * Checks the phone item of the main toolbar for two roles. For op1 the contact tab shows the
 * version label, and the item starts a dial intent with the saved number. For klien1 it opens a
 * help dialog instead, and cancelling that dialog starts nothing.
 */
package com.normevel.mainmenu.kontak;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.normevel.Backend;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KontakFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theContactTabShowsAndThePhoneItemDialsTheSavedNumberOrShowsTheClientContact() {
        MainActivity main = Backend.openMain("op1");
        ((TabLayout) main.findViewById(R.id.tabanim_tabs)).getTabAt(3).select();
        Backend.waitUntil(() -> true);
        assertEquals("v1.8.10", ((TextView) main.findViewById(R.id.tvVersion)).getText().toString());
        assertTrue(main.findViewById(R.id.tvVersion).isShown());

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_phone, 0);
        // getNextStartedActivity returns the intent the activity asked to start, so the dial is
        // checked without leaving the test.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:081234500004"), dial.getData());

        MainActivity client = Backend.openMain("klien1");
        ((Toolbar) client.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_phone, 0);
        assertTrue(Backend.dialogText().contains("Untuk bantuan, silahkan hubungi"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A null result means the client's phone item started no activity at all.
        assertNull(shadowOf(client).getNextStartedActivity());
    }
}
