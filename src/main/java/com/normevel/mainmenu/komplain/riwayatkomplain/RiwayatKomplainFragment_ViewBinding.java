/*
 * Looks up the history fragment's seven views in the inflated layout and assigns them to its
 * annotated fields. unbind later nulls those fields.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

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

public class RiwayatKomplainFragment_ViewBinding implements Unbinder {
  private RiwayatKomplainFragment target;

  @UiThread
  public RiwayatKomplainFragment_ViewBinding(RiwayatKomplainFragment target, View source) {
    // Kept so that unbind can find the fragment whose fields it must clear.
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain all seven views.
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
    RiwayatKomplainFragment target = this.target;
    // Binding and unbinding are one-shot: a second unbind throws, because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned above, so the fragment holds no view references after unbinding.
    target.mRecyclerView = null;
    target.txtNotFound = null;
    target.pbLoading = null;
    target.llNotFound = null;
    target.srlRefresh = null;
    target.btnRiwayat = null;
    target.llKomplain = null;
  }
}
