/*
 * Connects FormSKPFragment's stepper_indicator to its view in the layout and clears it on unbind.
 * The pager itself is found separately with findViewById.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;
import com.normevel.util.StepperIndicator;

public class FormSKPFragment_ViewBinding implements Unbinder {
  private FormSKPFragment target;

  @UiThread
  public FormSKPFragment_ViewBinding(FormSKPFragment target, View source) {
    this.target = target;

    target.stepper_indicator = Utils.findRequiredViewAsType(source, R.id.stepper_indicator, "field 'stepper_indicator'", StepperIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormSKPFragment target = this.target;
    // Because target is nulled before the field is cleared, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepper_indicator = null;
  }
}
