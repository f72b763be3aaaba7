/*
 * Links each @BindView field of InputAktivitasFragment to the view with the matching id in the
 * inflated root, and clears those links again in unbind. ButterKnife.bind in onCreateView runs the
 * constructor, so every field is set before the fragment uses them.
 */
package com.normevel.checkin.inputaktivitas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Keeps the fragment only until unbind, so this object's own reference to it is released then.
 */
public class InputAktivitasFragment_ViewBinding implements Unbinder {
  private InputAktivitasFragment target;

  @UiThread
  public InputAktivitasFragment_ViewBinding(InputAktivitasFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type, so the fragment never sees a null or a wrongly typed view.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.spAktivitas = Utils.findRequiredViewAsType(source, R.id.spAktivitas, "field 'spAktivitas'", SearchableSpinner.class);
    target.btnSimpan = Utils.findRequiredViewAsType(source, R.id.btnSimpan, "field 'btnSimpan'", Button.class);
    target.btnAktivitasDone = Utils.findRequiredViewAsType(source, R.id.btnAktivitasDone, "field 'btnAktivitasDone'", Button.class);
    target.txtAktivitas = Utils.findRequiredViewAsType(source, R.id.txtAktivitas, "field 'txtAktivitas'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtKunjungan = Utils.findRequiredViewAsType(source, R.id.txtKunjungan, "field 'txtKunjungan'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.etKeterangan = Utils.findRequiredViewAsType(source, R.id.etKeterangan, "field 'etKeterangan'", EditText.class);
    target.fabImage = Utils.findRequiredViewAsType(source, R.id.fabImage, "field 'fabImage'", FloatingActionButton.class);
    target.imgCheckAtasan = Utils.findRequiredViewAsType(source, R.id.imgCheckAtasan, "field 'imgCheckAtasan'", ImageView.class);
    target.imgCheckKlien = Utils.findRequiredViewAsType(source, R.id.imgCheckKlien, "field 'imgCheckKlien'", ImageView.class);
    target.txtAtasan = Utils.findRequiredViewAsType(source, R.id.txtAtasan, "field 'txtAtasan'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null; each field is then
   * set to null so the fragment no longer refers to the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    InputAktivitasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.spAktivitas = null;
    target.btnSimpan = null;
    target.btnAktivitasDone = null;
    target.txtAktivitas = null;
    target.txtName = null;
    target.txtKunjungan = null;
    target.txtDate = null;
    target.etKeterangan = null;
    target.fabImage = null;
    target.imgCheckAtasan = null;
    target.imgCheckKlien = null;
    target.txtAtasan = null;
  }
}
