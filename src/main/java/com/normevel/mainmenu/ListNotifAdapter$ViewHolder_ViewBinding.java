/*
 * Binds the five views of a notification list row to a ListNotifAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id inside the row and casts it; unbind releases
 * them.
 */
package com.normevel.mainmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListNotifAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListNotifAdapter.ViewHolder target;

  @UiThread
  public ListNotifAdapter$ViewHolder_ViewBinding(ListNotifAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. A layout change therefore fails at bind time rather than later.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.txtTanggal, "field 'txtTanggal'", TextView.class);
    target.txtTindakan = Utils.findRequiredViewAsType(source, R.id.txtTindakan, "field 'txtTindakan'", TextView.class);
    target.imgTindakan = Utils.findRequiredViewAsType(source, R.id.imgTindakan, "field 'imgTindakan'", ImageView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.imgCircle, "field 'imgCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListNotifAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtTanggal = null;
    target.txtTindakan = null;
    target.imgTindakan = null;
    target.imgCircle = null;
  }
}
