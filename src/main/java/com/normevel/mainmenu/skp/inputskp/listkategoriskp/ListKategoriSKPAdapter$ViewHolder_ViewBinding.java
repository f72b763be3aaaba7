/*
 * Binds each category row's name text and check icon to the fields of the list's view holder, and
 * clears them on unbind. One binding is made per row view, when the holder is constructed.
 */
package com.normevel.mainmenu.skp.inputskp.listkategoriskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListKategoriSKPAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListKategoriSKPAdapter.ViewHolder target;

    @UiThread
    public ListKategoriSKPAdapter$ViewHolder_ViewBinding(ListKategoriSKPAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks either view, so onBindViewHolder can use both fields
        // without null checks.
        target.txtAktivitas = Utils.findRequiredViewAsType(source, R.id.txtAktivitas, "field 'txtAktivitas'", TextView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListKategoriSKPAdapter.ViewHolder target = this.target;
        // A repeat unbind throws because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAktivitas = null;
        target.imgCheck = null;
    }
}
