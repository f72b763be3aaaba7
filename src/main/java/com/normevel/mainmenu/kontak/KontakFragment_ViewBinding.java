/*
 * Binds and releases KontakFragment's tvVersion view. The constructor looks up R.id.tvVersion in
 * the source view as a TextView, and unbind clears that field once.
 */
package com.normevel.mainmenu.kontak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class KontakFragment_ViewBinding implements Unbinder {
  private KontakFragment target;

  @UiThread
  public KontakFragment_ViewBinding(KontakFragment target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KontakFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
  }
}
