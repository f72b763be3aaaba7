/*
 * Binds the fragment's view fields by id and clears them again on unbind. The constructor looks up
 * each of the six views under the given root and casts it to the field's type; a missing id or a
 * wrong type fails at that point, and the error names the field. After unbind the fragment holds
 * no reference to those views.
 */
package com.normevel.riwayatnotif;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class RiwayatNotifFragment_ViewBinding implements Unbinder {
  private RiwayatNotifFragment target;

  @UiThread
  public RiwayatNotifFragment_ViewBinding(RiwayatNotifFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.spStatusNotif = Utils.findRequiredViewAsType(source, R.id.spStatusNotif, "field 'spStatusNotif'", Spinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiwayatNotifFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent.
    this.target = null;

    // Each field is nulled so the fragment keeps no view after unbind.
    target.mToolbar = null;
    target.txtDate = null;
    target.spStatusNotif = null;
    target.mRecyclerView = null;
    target.pbLoading = null;
    target.llNotFound = null;
  }
}
