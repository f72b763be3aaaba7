/*
 * Binds the fragment's view fields to the views with matching ids in the inflated layout. unbind
 * reverses this. The constructor looks up eight required views by id and type; ButterKnife throws
 * if one is missing or of another type. unbind clears the stored target first and then nulls every
 * field, so a second unbind throws instead of running again.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class InputKomplainFragment_ViewBinding implements Unbinder {
  private InputKomplainFragment target;

  @UiThread
  public InputKomplainFragment_ViewBinding(InputKomplainFragment target, View source) {
    // The target is kept so unbind can later null the same fields.
    this.target = target;

    // Each lookup checks both presence and type, and the quoted field name appears in the error
    // message if the check fails.
    target.btnRiwayat = Utils.findRequiredViewAsType(source, R.id.btnRiwayat, "field 'btnRiwayat'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.spArea = Utils.findRequiredViewAsType(source, R.id.spArea, "field 'spArea'", SearchableSpinner.class);
    target.spJenis = Utils.findRequiredViewAsType(source, R.id.spJenis, "field 'spJenis'", Spinner.class);
    target.etKeterangan = Utils.findRequiredViewAsType(source, R.id.etKeterangan, "field 'etKeterangan'", EditText.class);
    target.btnKirim = Utils.findRequiredViewAsType(source, R.id.btnKirim, "field 'btnKirim'", Button.class);
    target.fabImage = Utils.findRequiredViewAsType(source, R.id.fabImage, "field 'fabImage'", FloatingActionButton.class);
    target.llListImage = Utils.findRequiredViewAsType(source, R.id.llListImage, "field 'llListImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputKomplainFragment target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, marking the binding as finished.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.btnRiwayat = null;
    target.mRecyclerView = null;
    target.spArea = null;
    target.spJenis = null;
    target.etKeterangan = null;
    target.btnKirim = null;
    target.fabImage = null;
    target.llListImage = null;
  }
}
