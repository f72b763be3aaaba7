/*
 * Connects the fragment's floating action button and date text to views looked up by id in the
 * source view, and clears both fields when unbound.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class DashboardPengawasFragment_ViewBinding implements Unbinder {
  private DashboardPengawasFragment target;

  @UiThread
  public DashboardPengawasFragment_ViewBinding(DashboardPengawasFragment target, View source) {
    this.target = target;

    // Both lookups are required. If the id is missing from the source view, or the view is not of
    // the given type, binding fails at once instead of leaving a null field.
    target.fabListOperator = Utils.findRequiredViewAsType(source, R.id.fabListOperator, "field 'fabListOperator'", FloatingActionButton.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardPengawasFragment target = this.target;
    // Unbind works only once. The target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabListOperator = null;
    target.txtDate = null;
  }
}
