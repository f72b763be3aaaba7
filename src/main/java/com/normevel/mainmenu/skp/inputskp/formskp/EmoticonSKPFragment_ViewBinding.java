/*
 * Connects EmoticonSKPFragment's thirteen view fields to views in its inflated layout, and sets
 * all of them back to null on unbind.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevel.R;

public class EmoticonSKPFragment_ViewBinding implements Unbinder {
  private EmoticonSKPFragment target;

  @UiThread
  public EmoticonSKPFragment_ViewBinding(EmoticonSKPFragment target, View source) {
    this.target = target;

    target.btnKembali = Utils.findRequiredViewAsType(source, R.id.btnKembali, "field 'btnKembali'", Button.class);
    target.btnLanjut = Utils.findRequiredViewAsType(source, R.id.btnLanjut, "field 'btnLanjut'", Button.class);
    target.btnSimpan = Utils.findRequiredViewAsType(source, R.id.btnSimpan, "field 'btnSimpan'", Button.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.imgRed, "field 'imgRed'", ImageView.class);
    target.imgRedActive = Utils.findRequiredViewAsType(source, R.id.imgRedActive, "field 'imgRedActive'", ImageView.class);
    target.imgOrange = Utils.findRequiredViewAsType(source, R.id.imgOrange, "field 'imgOrange'", ImageView.class);
    target.imgOrangeActive = Utils.findRequiredViewAsType(source, R.id.imgOrangeActive, "field 'imgOrangeActive'", ImageView.class);
    target.imgLime = Utils.findRequiredViewAsType(source, R.id.imgLime, "field 'imgLime'", ImageView.class);
    target.imgLimeActive = Utils.findRequiredViewAsType(source, R.id.imgLimeActive, "field 'imgLimeActive'", ImageView.class);
    target.imgGreen = Utils.findRequiredViewAsType(source, R.id.imgGreen, "field 'imgGreen'", ImageView.class);
    target.imgGreenActive = Utils.findRequiredViewAsType(source, R.id.imgGreenActive, "field 'imgGreenActive'", ImageView.class);
    target.txtPertanyaan = Utils.findRequiredViewAsType(source, R.id.txtPertanyaan, "field 'txtPertanyaan'", TextView.class);
    target.txtKategori = Utils.findRequiredViewAsType(source, R.id.txtKategori, "field 'txtKategori'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before the fields are cleared, so a second
    // call reaches the null check and throws IllegalStateException.
    EmoticonSKPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that reads them after unbind gets
    // null references.
    target.btnKembali = null;
    target.btnLanjut = null;
    target.btnSimpan = null;
    target.imgRed = null;
    target.imgRedActive = null;
    target.imgOrange = null;
    target.imgOrangeActive = null;
    target.imgLime = null;
    target.imgLimeActive = null;
    target.imgGreen = null;
    target.imgGreenActive = null;
    target.txtPertanyaan = null;
    target.txtKategori = null;
  }
}
