/*
 * Connects the four views of an operator list row to the fields of its view holder, and
 * disconnects them again. The constructor looks each view up by id in the given row and fails if
 * one is missing or has another type.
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

public class ListOperatorPersonSpvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListOperatorPersonSpvAdapter.ViewHolder target;

  @UiThread
  public ListOperatorPersonSpvAdapter$ViewHolder_ViewBinding(ListOperatorPersonSpvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtNik = Utils.findRequiredViewAsType(source, R.id.txtNik, "field 'txtNik'", TextView.class);
    target.txtProgressProject = Utils.findRequiredViewAsType(source, R.id.txtProgressProject, "field 'txtProgressProject'", TextView.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOperatorPersonSpvAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be freed while the holder object lives on.
    target.txtNama = null;
    target.txtNik = null;
    target.txtProgressProject = null;
    target.imgFoto = null;
  }
}
