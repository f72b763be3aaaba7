/*
 * Binds TimerFragment's six view fields to views in a layout by id and clears them again. The
 * constructor looks up each id in source and checks the view's class, failing if a view is missing
 * or of the wrong type. unbind sets every field and the stored target to null, and a second unbind
 * throws IllegalStateException.
 */
package com.normevel.checkin.timer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;
import com.normevel.util.CircleTimerView;

public class TimerFragment_ViewBinding implements Unbinder {
  private TimerFragment target;

  @UiThread
  public TimerFragment_ViewBinding(TimerFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'mTimer'", CircleTimerView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtKunjungan = Utils.findRequiredViewAsType(source, R.id.txtKunjungan, "field 'txtKunjungan'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.btnSelesai = Utils.findRequiredViewAsType(source, R.id.btnSelesai, "field 'btnSelesai'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call sees null and fails
    // instead of running twice.
    this.target = null;

    target.mToolbar = null;
    target.mTimer = null;
    target.txtName = null;
    target.txtKunjungan = null;
    target.txtDate = null;
    target.btnSelesai = null;
  }
}
