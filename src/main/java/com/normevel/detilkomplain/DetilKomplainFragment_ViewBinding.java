/*
 * Connects the fragment's annotated view fields to views inside a given root and disconnects them
 * later. The constructor looks up each id in source and assigns the matching field, and unbind
 * sets the same fields back to null. Both lists must name the same fields, or a field would be
 * left pointing at a destroyed view.
 */
package com.normevel.detilkomplain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class DetilKomplainFragment_ViewBinding implements Unbinder {
  private DetilKomplainFragment target;

  @UiThread
  public DetilKomplainFragment_ViewBinding(DetilKomplainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from the layout
    // or the view is not of the named class, and the quoted field description appears in that
    // error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtKlien = Utils.findRequiredViewAsType(source, R.id.txtKlien, "field 'txtKlien'", TextView.class);
    target.txtJenisKomplain = Utils.findRequiredViewAsType(source, R.id.txtJenisKomplain, "field 'txtJenisKomplain'", TextView.class);
    target.txtKeterangan = Utils.findRequiredViewAsType(source, R.id.txtKeterangan, "field 'txtKeterangan'", TextView.class);
    target.llTindakan = Utils.findRequiredViewAsType(source, R.id.llTindakan, "field 'llTindakan'", LinearLayout.class);
    target.imgCheckTindakLanjut = Utils.findRequiredViewAsType(source, R.id.imgCheckTindakLanjut, "field 'imgCheckTindakLanjut'", ImageView.class);
    target.btnSimpan = Utils.findRequiredViewAsType(source, R.id.btnSimpan, "field 'btnSimpan'", Button.class);
  }

  /**
   * A subclass that overrides unbind must call this version so the fields here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetilKomplainFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.txtName = null;
    target.txtDate = null;
    target.txtKlien = null;
    target.txtJenisKomplain = null;
    target.txtKeterangan = null;
    target.llTindakan = null;
    target.imgCheckTindakLanjut = null;
    target.btnSimpan = null;
  }
}
