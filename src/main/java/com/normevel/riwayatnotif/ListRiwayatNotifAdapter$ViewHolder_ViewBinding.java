/*
 * Fills the five view fields of one list-row holder from the row's root view and clears them on
 * unbind. The holder calls this binding from its own constructor, so the fields are set before any
 * bind or click touches them.
 */
package com.normevel.riwayatnotif;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListRiwayatNotifAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListRiwayatNotifAdapter.ViewHolder target;

  @UiThread
  public ListRiwayatNotifAdapter$ViewHolder_ViewBinding(ListRiwayatNotifAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws with the quoted field name in the message.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.txtTanggal, "field 'txtTanggal'", TextView.class);
    target.txtTindakan = Utils.findRequiredViewAsType(source, R.id.txtTindakan, "field 'txtTindakan'", TextView.class);
    target.imgTindakan = Utils.findRequiredViewAsType(source, R.id.imgTindakan, "field 'imgTindakan'", ImageView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.imgCircle, "field 'imgCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRiwayatNotifAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtTanggal = null;
    target.txtTindakan = null;
    target.imgTindakan = null;
    target.imgCircle = null;
  }
}
