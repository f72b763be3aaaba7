/*
 * Binds the save button and the name and position inputs of the identity fragment to its fields,
 * and clears each field on unbind. The constructor runs on the UI thread against the already
 * inflated layout.
 */
package com.normevel.mainmenu.skp.inputskp.idenditasskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class IdentitasSKPFragment_ViewBinding implements Unbinder {
    private IdentitasSKPFragment target;

    @UiThread
    public IdentitasSKPFragment_ViewBinding(IdentitasSKPFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, so a changed layout fails
        // at bind time rather than on first use.
        target.btnSimpan = Utils.findRequiredViewAsType(source, R.id.btnSimpan, "field 'btnSimpan'", Button.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etJabatan = Utils.findRequiredViewAsType(source, R.id.etJabatan, "field 'etJabatan'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentitasSKPFragment target = this.target;
        // A second call throws because target is nulled on the line below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSimpan = null;
        target.etName = null;
        target.etJabatan = null;
    }
}
