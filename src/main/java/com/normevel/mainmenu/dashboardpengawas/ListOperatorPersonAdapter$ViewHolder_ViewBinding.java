/*
 * Connects a list row's name, nik and activity-count texts and its photo to views looked up by id.
 * Unbinding nulls those four fields and may happen only once.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListOperatorPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListOperatorPersonAdapter.ViewHolder target;

  @UiThread
  public ListOperatorPersonAdapter$ViewHolder_ViewBinding(ListOperatorPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, fails here rather than
    // later in onBindViewHolder.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtNik = Utils.findRequiredViewAsType(source, R.id.txtNik, "field 'txtNik'", TextView.class);
    target.txtJmlAktivitas = Utils.findRequiredViewAsType(source, R.id.txtJmlAktivitas, "field 'txtJmlAktivitas'", TextView.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOperatorPersonAdapter.ViewHolder target = this.target;
    // The target is nulled just after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtNik = null;
    target.txtJmlAktivitas = null;
    target.imgFoto = null;
  }
}
