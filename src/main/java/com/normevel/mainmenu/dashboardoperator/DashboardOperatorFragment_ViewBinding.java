/*
 * Connects the fragment's @BindView fields to views in an inflated layout and later releases them.
 * The constructor looks up each id in source and casts the view to the field's type. unbind sets
 * every one of those fields back to null. Binding has to happen before the fragment touches any of
 * these views, and unbind can run only once.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class DashboardOperatorFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private DashboardOperatorFragment target;

  @UiThread
  public DashboardOperatorFragment_ViewBinding(DashboardOperatorFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type, so a layout without any one of these ids makes onCreateView fail.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txtNotFound, "field 'txtNotFound'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
    target.llDateToday = Utils.findRequiredViewAsType(source, R.id.llDateToday, "field 'llDateToday'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llDatePeriode = Utils.findRequiredViewAsType(source, R.id.llDatePeriode, "field 'llDatePeriode'", LinearLayout.class);
    target.txtPeriode = Utils.findRequiredViewAsType(source, R.id.txtPeriode, "field 'txtPeriode'", TextView.class);
    target.txtProgressProject = Utils.findRequiredViewAsType(source, R.id.txtProgressProject, "field 'txtProgressProject'", TextView.class);
    target.txtJmlAktProject = Utils.findRequiredViewAsType(source, R.id.txtJmlAktProject, "field 'txtJmlAktProject'", TextView.class);
    target.txtJmlAktTunda = Utils.findRequiredViewAsType(source, R.id.txtJmlAktTunda, "field 'txtJmlAktTunda'", TextView.class);
    target.txtJmlAktSelesai = Utils.findRequiredViewAsType(source, R.id.txtJmlAktSelesai, "field 'txtJmlAktSelesai'", TextView.class);
    target.txtApprovalLv2 = Utils.findRequiredViewAsType(source, R.id.txtApprovalLv2, "field 'txtApprovalLv2'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardOperatorFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mRecyclerView = null;
    target.txtNotFound = null;
    target.pbLoading = null;
    target.llNotFound = null;
    target.llDateToday = null;
    target.txtDate = null;
    target.llDatePeriode = null;
    target.txtPeriode = null;
    target.txtProgressProject = null;
    target.txtJmlAktProject = null;
    target.txtJmlAktTunda = null;
    target.txtJmlAktSelesai = null;
    target.txtApprovalLv2 = null;
    target.srlRefresh = null;
  }
}
