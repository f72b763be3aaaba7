/*
 * Attaches RiwayatSKPFragment's seven view fields to the inflated layout and detaches them on
 * unbind. The constructor runs from ButterKnife.bind in onCreateView, before any listener or
 * adapter setup there. Each lookup fails if the id is missing or the view has another type, and
 * the field name appears in the error. unbind clears the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class RiwayatSKPFragment_ViewBinding implements Unbinder {
  private RiwayatSKPFragment target;

  @UiThread
  public RiwayatSKPFragment_ViewBinding(RiwayatSKPFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNotFound = Utils.findRequiredViewAsType(source, R.id.txtNotFound, "field 'txtNotFound'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.btnRiwayat = Utils.findRequiredViewAsType(source, R.id.btnRiwayat, "field 'btnRiwayat'", Button.class);
    target.llKomplain = Utils.findRequiredViewAsType(source, R.id.llKomplain, "field 'llKomplain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatSKPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field is then nulled, so any later fragment method that touches these views, such as
    // showProgress or setData, would throw NullPointerException.
    this.target = null;

    target.mRecyclerView = null;
    target.txtNotFound = null;
    target.pbLoading = null;
    target.llNotFound = null;
    target.srlRefresh = null;
    target.btnRiwayat = null;
    target.llKomplain = null;
  }
}
