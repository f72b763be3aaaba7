/*
 * Uses ButterKnife to connect the fields of an area activity row holder to the views of its
 * inflated layout. The constructor looks up each of the eleven views by id in the source view and
 * casts it to the field's type. unbind later drops those references. The holder must be bound
 * before use, and unbind may run only once per binding.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListAreaAktivitasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAreaAktivitasAdapter.ViewHolder target;

  @UiThread
  public ListAreaAktivitasAdapter$ViewHolder_ViewBinding(ListAreaAktivitasAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail right
    // here, and the error message carries the quoted field name.
    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtKunjungan = Utils.findRequiredViewAsType(source, R.id.txtKunjungan, "field 'txtKunjungan'", TextView.class);
    target.txtAktivitas = Utils.findRequiredViewAsType(source, R.id.txtAktivitas, "field 'txtAktivitas'", TextView.class);
    target.txtJenis = Utils.findRequiredViewAsType(source, R.id.txtJenis, "field 'txtJenis'", TextView.class);
    target.txtPersentase = Utils.findRequiredViewAsType(source, R.id.txtPersentase, "field 'txtPersentase'", TextView.class);
    target.imgPeriod = Utils.findRequiredViewAsType(source, R.id.imgPeriod, "field 'imgPeriod'", ImageView.class);
    target.btnCheckin = Utils.findRequiredViewAsType(source, R.id.btnCheckin, "field 'btnCheckin'", Button.class);
    target.btnLokasi = Utils.findRequiredViewAsType(source, R.id.btnLokasi, "field 'btnLokasi'", Button.class);
    target.llDivider = Utils.findRequiredViewAsType(source, R.id.llDivider, "field 'llDivider'", LinearLayout.class);
    target.llAtm = Utils.findRequiredViewAsType(source, R.id.llAtm, "field 'llAtm'", LinearLayout.class);
    target.llKunjungan = Utils.findRequiredViewAsType(source, R.id.llKunjungan, "field 'llKunjungan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a second unbind
    // call finds null and throws.
    ListAreaAktivitasAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.txtKunjungan = null;
    target.txtAktivitas = null;
    target.txtJenis = null;
    target.txtPersentase = null;
    target.imgPeriod = null;
    target.btnCheckin = null;
    target.btnLokasi = null;
    target.llDivider = null;
    target.llAtm = null;
    target.llKunjungan = null;
  }
}
