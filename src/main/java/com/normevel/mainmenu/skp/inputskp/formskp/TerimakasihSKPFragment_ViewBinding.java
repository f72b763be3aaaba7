/*
 * Connects the finish button in the fragment's layout to the fragment's field through ButterKnife,
 * and clears it again on unbind; each binding may be unbound only once.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class TerimakasihSKPFragment_ViewBinding implements Unbinder {
    private TerimakasihSKPFragment target;

    @UiThread
    public TerimakasihSKPFragment_ViewBinding(TerimakasihSKPFragment target, View source) {
        this.target = target;

        // Throws if the layout has no Button under this id, so the field is never left null after
        // binding.
        target.btnSelesai = Utils.findRequiredViewAsType(source, R.id.btnSelesai, "field 'btnSelesai'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TerimakasihSKPFragment target = this.target;
        // Target is nulled before the field is cleared, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSelesai = null;
    }
}
