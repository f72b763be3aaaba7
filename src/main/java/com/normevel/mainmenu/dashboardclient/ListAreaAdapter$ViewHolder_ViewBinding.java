/*
 * Fills the four row views of an adapter view holder from a row's root view and clears them again.
 * The constructor looks up each id in the given view and stores it, cast to its widget type, in
 * the holder's fields, and unbind sets those fields back to null.
 */
package com.normevel.mainmenu.dashboardclient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAreaAdapter.ViewHolder target;

  @UiThread
  public ListAreaAdapter$ViewHolder_ViewBinding(ListAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if the id is missing from source or the view has another
    // type, and the quoted field name goes into that error.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtNik = Utils.findRequiredViewAsType(source, R.id.txtNik, "field 'txtNik'", TextView.class);
    target.txtJmlAktivitas = Utils.findRequiredViewAsType(source, R.id.txtJmlAktivitas, "field 'txtJmlAktivitas'", TextView.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAreaAdapter.ViewHolder target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtNik = null;
    target.txtJmlAktivitas = null;
    target.imgFoto = null;
  }
}
