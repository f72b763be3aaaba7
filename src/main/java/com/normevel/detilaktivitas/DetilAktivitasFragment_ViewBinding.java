/*
 * Connects DetilAktivitasFragment's view fields to the views in its inflated layout, and releases
 * them again later. The constructor looks up each field's view by resource id inside source.
 * unbind clears every field and the link to the fragment, so afterwards the fragment holds no view
 * references. One binding object serves one fragment view, and it cannot be rebound after unbind.
 */
package com.normevel.detilaktivitas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class DetilAktivitasFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what marks the bindings as cleared.
   */
  private DetilAktivitasFragment target;

  /**
   * Must run on the main thread after source is inflated. findRequiredViewAsType fails with an
   * exception if an id is missing from source or its view is not of the stated class, so the
   * layout must contain all nineteen views.
   */
  @UiThread
  public DetilAktivitasFragment_ViewBinding(DetilAktivitasFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when a lookup fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtAktivitas = Utils.findRequiredViewAsType(source, R.id.txtAktivitas, "field 'txtAktivitas'", TextView.class);
    target.txtKeterangan = Utils.findRequiredViewAsType(source, R.id.txtKeterangan, "field 'txtKeterangan'", TextView.class);
    target.etKeterangan = Utils.findRequiredViewAsType(source, R.id.etKeterangan, "field 'etKeterangan'", EditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtNamaUser = Utils.findRequiredViewAsType(source, R.id.txtNamaUser, "field 'txtNamaUser'", TextView.class);
    target.txtNik = Utils.findRequiredViewAsType(source, R.id.txtNik, "field 'txtNik'", TextView.class);
    target.txtAtasan = Utils.findRequiredViewAsType(source, R.id.txtAtasan, "field 'txtAtasan'", TextView.class);
    target.imgCheckTeruskanAtasan = Utils.findRequiredViewAsType(source, R.id.imgCheckTeruskanAtasan, "field 'imgCheckTeruskanAtasan'", ImageView.class);
    target.imgCheckTindakLanjut = Utils.findRequiredViewAsType(source, R.id.imgCheckTindakLanjut, "field 'imgCheckTindakLanjut'", ImageView.class);
    target.llTindakan = Utils.findRequiredViewAsType(source, R.id.llTindakan, "field 'llTindakan'", LinearLayout.class);
    target.imgCheckAtasan = Utils.findRequiredViewAsType(source, R.id.imgCheckAtasan, "field 'imgCheckAtasan'", ImageView.class);
    target.imgCheckKlien = Utils.findRequiredViewAsType(source, R.id.imgCheckKlien, "field 'imgCheckKlien'", ImageView.class);
    target.llKepada = Utils.findRequiredViewAsType(source, R.id.llKepada, "field 'llKepada'", LinearLayout.class);
    target.btnSimpan = Utils.findRequiredViewAsType(source, R.id.btnSimpan, "field 'btnSimpan'", Button.class);
    target.btnTidakSejutu = Utils.findRequiredViewAsType(source, R.id.btnTidakSejutu, "field 'btnTidakSejutu'", Button.class);
    target.fabImage = Utils.findRequiredViewAsType(source, R.id.fabImage, "field 'fabImage'", FloatingActionButton.class);
  }

  /**
   * Subclasses that override unbind have to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing again.
    DetilAktivitasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the fragment itself lives on, so these
    // fields must not be read after this point.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.txtAktivitas = null;
    target.txtKeterangan = null;
    target.etKeterangan = null;
    target.txtName = null;
    target.txtDate = null;
    target.txtNamaUser = null;
    target.txtNik = null;
    target.txtAtasan = null;
    target.imgCheckTeruskanAtasan = null;
    target.imgCheckTindakLanjut = null;
    target.llTindakan = null;
    target.imgCheckAtasan = null;
    target.imgCheckKlien = null;
    target.llKepada = null;
    target.btnSimpan = null;
    target.btnTidakSejutu = null;
    target.fabImage = null;
  }
}
