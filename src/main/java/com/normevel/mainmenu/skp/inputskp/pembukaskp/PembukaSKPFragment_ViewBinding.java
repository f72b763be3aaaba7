/*
 * Connects PembukaSKPFragment's two view fields to the inflated layout and clears them again on
 * unbind. The constructor runs from ButterKnife.bind in onCreateView. Each lookup fails if the id
 * is missing or the view has another type, and the quoted field name appears in that error.
 */
package com.normevel.mainmenu.skp.inputskp.pembukaskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class PembukaSKPFragment_ViewBinding implements Unbinder {
  private PembukaSKPFragment target;

  @UiThread
  public PembukaSKPFragment_ViewBinding(PembukaSKPFragment target, View source) {
    this.target = target;

    target.btnMulai = Utils.findRequiredViewAsType(source, R.id.btnMulai, "field 'btnMulai'", Button.class);
    target.txtPesan = Utils.findRequiredViewAsType(source, R.id.txtPesan, "field 'txtPesan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PembukaSKPFragment target = this.target;
    // unbind works only once, because the target reference is cleared first and a second call
    // finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMulai = null;
    target.txtPesan = null;
  }
}
