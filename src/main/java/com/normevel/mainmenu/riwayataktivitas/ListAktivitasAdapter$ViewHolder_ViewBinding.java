/*
 * Binds the four TextViews of a ListAktivitasAdapter row holder by resource id when constructed,
 * and clears those fields again on unbind.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListAktivitasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAktivitasAdapter.ViewHolder target;

  @UiThread
  public ListAktivitasAdapter$ViewHolder_ViewBinding(ListAktivitasAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.txtTanggal, "field 'txtTanggal'", TextView.class);
    target.txtNamaKaryawan = Utils.findRequiredViewAsType(source, R.id.txtNamaKaryawan, "field 'txtNamaKaryawan'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAktivitasAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtTanggal = null;
    target.txtNamaKaryawan = null;
    target.txtStatus = null;
  }
}
