/*
 * Binds the number text, activity text and check icon of one done-activity row into
 * ListAktivitasDoneAdapter.ViewHolder by looking each up by id in the row view. unbind clears them
 * again.
 */
package com.normevel.checkin.inputaktivitas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListAktivitasDoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAktivitasDoneAdapter.ViewHolder target;

  @UiThread
  public ListAktivitasDoneAdapter$ViewHolder_ViewBinding(ListAktivitasDoneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // message names the field.
    target.txtNomor = Utils.findRequiredViewAsType(source, R.id.txtNomor, "field 'txtNomor'", TextView.class);
    target.txtAktivitas = Utils.findRequiredViewAsType(source, R.id.txtAktivitas, "field 'txtAktivitas'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAktivitasDoneAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNomor = null;
    target.txtAktivitas = null;
    target.imgCheck = null;
  }
}
