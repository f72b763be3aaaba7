/*
 * Binds the four views of a ListAllOperatorAdapter row into its ViewHolder fields and clears them
 * again on unbind. The constructor looks up each id in the row view and fails if a view is missing
 * or has the wrong type. unbind() can succeed only once, because it nulls the target and a second
 * call throws.
 */
package com.normevel.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ListAllOperatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAllOperatorAdapter.ViewHolder target;

  @UiThread
  public ListAllOperatorAdapter$ViewHolder_ViewBinding(ListAllOperatorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.txtNik = Utils.findRequiredViewAsType(source, R.id.txtNik, "field 'txtNik'", TextView.class);
    target.txtProgressProject = Utils.findRequiredViewAsType(source, R.id.txtProgressProject, "field 'txtProgressProject'", TextView.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAllOperatorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be detected by the check above.
    this.target = null;

    target.txtNama = null;
    target.txtNik = null;
    target.txtProgressProject = null;
    target.imgFoto = null;
  }
}
