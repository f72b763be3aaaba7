/*
 * Binds the fragment's six @BindView fields to views found by id in the inflated layout and clears
 * them again on unbind. ButterKnife.bind in onCreateView creates this binding; txtName is not
 * among these fields because the fragment finds it itself.
 */
package com.normevel.mainmenu.riwayataktivitas;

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

public class RiwayatAktivitasPeriksaFragment_ViewBinding implements Unbinder {
  private RiwayatAktivitasPeriksaFragment target;

  @UiThread
  public RiwayatAktivitasPeriksaFragment_ViewBinding(RiwayatAktivitasPeriksaFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout change therefore shows up at bind time rather than as a null later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txtNotFound, "field 'txtNotFound'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a second unbind throws IllegalStateException instead
    // of clearing twice.
    RiwayatAktivitasPeriksaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbinding.
    target.mRecyclerView = null;
    target.txtNotFound = null;
    target.pbLoading = null;
    target.llNotFound = null;
    target.txtDate = null;
    target.srlRefresh = null;
  }
}
