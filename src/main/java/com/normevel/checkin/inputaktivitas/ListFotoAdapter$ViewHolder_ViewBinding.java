/*
 * Binds the photo and delete icons of one photo row into ListFotoAdapter.ViewHolder by id, and
 * clears them on unbind.
 */
package com.normevel.checkin.inputaktivitas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListFotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListFotoAdapter.ViewHolder target;

  @UiThread
  public ListFotoAdapter$ViewHolder_ViewBinding(ListFotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type throws while the row is being built.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFotoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDelete = null;
    target.imgFoto = null;
  }
}
