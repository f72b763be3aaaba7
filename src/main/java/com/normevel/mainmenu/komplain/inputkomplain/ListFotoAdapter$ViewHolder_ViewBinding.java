/*
 * Binds the view holder's single image field by id and type. unbind nulls it and clears the
 * target, so a second call throws.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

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

    // Fails if the item layout has no ImageView with this id.
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFotoAdapter.ViewHolder target = this.target;
    // Reports a repeated unbind instead of silently running it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFoto = null;
  }
}
