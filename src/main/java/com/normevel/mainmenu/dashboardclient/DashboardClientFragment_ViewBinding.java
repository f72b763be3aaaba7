/*
 * Binds the fragment's annotated view fields to views found in the inflated layout, and releases
 * them on unbind. The constructor resolves each id with the expected type. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.normevel.mainmenu.dashboardclient;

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

public class DashboardClientFragment_ViewBinding implements Unbinder {
  private DashboardClientFragment target;

  @UiThread
  public DashboardClientFragment_ViewBinding(DashboardClientFragment target, View source) {
    this.target = target;

    // Each lookup is required. Butter Knife throws IllegalStateException if the id is missing from
    // the layout or the view is not of the stated class. The quoted field name appears in that
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txtNotFound, "field 'txtNotFound'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
    target.txtPorsentase = Utils.findRequiredViewAsType(source, R.id.txtPorsentase, "field 'txtPorsentase'", TextView.class);
    target.txtPeriode = Utils.findRequiredViewAsType(source, R.id.txtPeriode, "field 'txtPeriode'", TextView.class);
    target.txtTargetAkt = Utils.findRequiredViewAsType(source, R.id.txtTargetAkt, "field 'txtTargetAkt'", TextView.class);
    target.txtAktualAkt = Utils.findRequiredViewAsType(source, R.id.txtAktualAkt, "field 'txtAktualAkt'", TextView.class);
    target.txtJmlAktProject = Utils.findRequiredViewAsType(source, R.id.txtJmlAktProject, "field 'txtJmlAktProject'", TextView.class);
    target.txtJmlAktTunda = Utils.findRequiredViewAsType(source, R.id.txtJmlAktTunda, "field 'txtJmlAktTunda'", TextView.class);
    target.txtJmlAktSelesai = Utils.findRequiredViewAsType(source, R.id.txtJmlAktSelesai, "field 'txtJmlAktSelesai'", TextView.class);
    target.txtApprovalLv2 = Utils.findRequiredViewAsType(source, R.id.txtApprovalLv2, "field 'txtApprovalLv2'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardClientFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree. Fragment code that
    // runs afterwards and touches these fields will see null.
    target.mRecyclerView = null;
    target.txtNotFound = null;
    target.pbLoading = null;
    target.llNotFound = null;
    target.txtPorsentase = null;
    target.txtPeriode = null;
    target.txtTargetAkt = null;
    target.txtAktualAkt = null;
    target.txtJmlAktProject = null;
    target.txtJmlAktTunda = null;
    target.txtJmlAktSelesai = null;
    target.txtApprovalLv2 = null;
    target.srlRefresh = null;
  }
}
