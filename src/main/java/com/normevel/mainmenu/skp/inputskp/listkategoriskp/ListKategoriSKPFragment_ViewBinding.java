/*
 * Binds the category list fragment's save button and RecyclerView to its fields, and nulls them on
 * unbind. Both views must exist in the inflated layout, or binding throws.
 */
package com.normevel.mainmenu.skp.inputskp.listkategoriskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListKategoriSKPFragment_ViewBinding implements Unbinder {
    private ListKategoriSKPFragment target;

    @UiThread
    public ListKategoriSKPFragment_ViewBinding(ListKategoriSKPFragment target, View source) {
        this.target = target;

        target.btnSimpan = Utils.findRequiredViewAsType(source, R.id.btnSimpan, "field 'btnSimpan'", Button.class);
        // The field name differs from the id recycler_view; the quoted field name serves only as
        // the label in the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListKategoriSKPFragment target = this.target;
        // Nulling target first makes any repeat unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSimpan = null;
        target.mRecyclerView = null;
    }
}
