/*
 * Binds the four views of one complaint row onto a ListKomplainAdapter.ViewHolder, and clears them
 * again on unbind.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListKomplainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListKomplainAdapter.ViewHolder target;

  @UiThread
  public ListKomplainAdapter$ViewHolder_ViewBinding(ListKomplainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the row layout or belongs to another view type,
    // findRequiredViewAsType fails with an exception naming the field.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.txtTanggal, "field 'txtTanggal'", TextView.class);
    target.txtTindakan = Utils.findRequiredViewAsType(source, R.id.txtTindakan, "field 'txtTindakan'", TextView.class);
    target.imgTindakan = Utils.findRequiredViewAsType(source, R.id.imgTindakan, "field 'imgTindakan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListKomplainAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtTanggal = null;
    target.txtTindakan = null;
    target.imgTindakan = null;
  }
}
