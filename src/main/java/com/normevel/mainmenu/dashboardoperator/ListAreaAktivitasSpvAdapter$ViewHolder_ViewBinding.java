/*
 * Uses ButterKnife to bind the four views of a supervisor-list row holder by id, and releases them
 * again in unbind, which may run only once.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListAreaAktivitasSpvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAreaAktivitasSpvAdapter.ViewHolder target;

  @UiThread
  public ListAreaAktivitasSpvAdapter$ViewHolder_ViewBinding(ListAreaAktivitasSpvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required: a missing or wrongly typed view makes construction fail, with
    // the quoted field name in the error.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtNik = Utils.findRequiredViewAsType(source, R.id.txtNik, "field 'txtNik'", TextView.class);
    target.txtJmlAktivitas = Utils.findRequiredViewAsType(source, R.id.txtJmlAktivitas, "field 'txtJmlAktivitas'", TextView.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw instead of silently
    // succeeding.
    ListAreaAktivitasSpvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtNik = null;
    target.txtJmlAktivitas = null;
    target.imgFoto = null;
  }
}
