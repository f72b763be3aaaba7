/*
 * Connects ProfileFragment's view fields to the inflated layout and releases them again. The
 * constructor finds each view by id in source. findRequiredViewAsType throws if a view is absent
 * or of another type, and names the field in its message. unbind works only once: it clears its
 * own target first, so a second call throws. It then nulls every view field so the fragment no
 * longer refers to the old hierarchy.
 */
package com.normevel.mainmenu.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.txtNama = Utils.findRequiredViewAsType(source, R.id.txtNama, "field 'txtNama'", TextView.class);
    target.etPassLama = Utils.findRequiredViewAsType(source, R.id.etPassLama, "field 'etPassLama'", EditText.class);
    target.etPassBaru = Utils.findRequiredViewAsType(source, R.id.etPassBaru, "field 'etPassBaru'", EditText.class);
    target.etPassUlang = Utils.findRequiredViewAsType(source, R.id.etPassUlang, "field 'etPassUlang'", EditText.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.btnSimpan = Utils.findRequiredViewAsType(source, R.id.btnSimpan, "field 'btnSimpan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNama = null;
    target.etPassLama = null;
    target.etPassBaru = null;
    target.etPassUlang = null;
    target.imgPhoto = null;
    target.btnSimpan = null;
  }
}
