/*
 * Looks up the login layout's status label, button and two text fields and assigns them to a
 * LoginFragment, then clears them again on unbind. The constructor does all lookups at once;
 * unbind may succeed only once per instance.
 */
package com.normevel.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.txtStatusGps = Utils.findRequiredViewAsType(source, R.id.txtStatusGps, "field 'txtStatusGps'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etNIK = Utils.findRequiredViewAsType(source, R.id.etNIK, "field 'etNIK'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails fast.
    this.target = null;

    target.txtStatusGps = null;
    target.btnLogin = null;
    target.etPassword = null;
    target.etNIK = null;
  }
}
