/*
 * Connects CatatanSKPFragment's two view fields to views in its inflated layout, and clears them
 * again on unbind.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class CatatanSKPFragment_ViewBinding implements Unbinder {
  private CatatanSKPFragment target;

  @UiThread
  public CatatanSKPFragment_ViewBinding(CatatanSKPFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws. The ids in the
    // layout and the bound fields must therefore stay in step.
    target.btnLewati = Utils.findRequiredViewAsType(source, R.id.btnLewati, "field 'btnLewati'", Button.class);
    target.etCatatan = Utils.findRequiredViewAsType(source, R.id.etCatatan, "field 'etCatatan'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatatanSKPFragment target = this.target;
    // Because target was already nulled by the first call, a second unbind is rejected here
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLewati = null;
    target.etCatatan = null;
  }
}
