/*
 * Binds InputSKPFragment's four view fields from an inflated layout and clears them again on
 * unbind.
 */
package com.normevel.mainmenu.skp.inputskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class InputSKPFragment_ViewBinding implements Unbinder {
  private InputSKPFragment target;

  @UiThread
  public InputSKPFragment_ViewBinding(InputSKPFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name goes into that error.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.nav_contentframe = Utils.findRequiredViewAsType(source, R.id.nav_contentframe, "field 'nav_contentframe'", FrameLayout.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txtNotFound, "field 'txtNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSKPFragment target = this.target;
    // The target reference is dropped before the fields are nulled, so unbind works once; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.nav_contentframe = null;
    target.llNotFound = null;
    target.txtNotFound = null;
  }
}
