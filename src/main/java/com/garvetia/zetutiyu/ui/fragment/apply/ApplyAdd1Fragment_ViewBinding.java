/*
 * Binds the applicant form's thirteen views to ApplyAdd1Fragment's fields from an inflated view,
 * and clears them again on unbind. The two summary labels and the address picker are not bound
 * here; the fragment receives them through other paths.
 */
package com.garvetia.zetutiyu.ui.fragment.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ApplyAdd1Fragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where it is nulled to mark the binding as cleared.
   */
  private ApplyAdd1Fragment target;

  /**
   * Must run on the UI thread after the layout is inflated; each lookup throws if the id is absent
   * under source or the view is not of the requested class, and the quoted field name goes into
   * that error message.
   */
  @UiThread
  public ApplyAdd1Fragment_ViewBinding(ApplyAdd1Fragment target, View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.nanRb = Utils.findRequiredViewAsType(source, R.id.nan_rb, "field 'nanRb'", RadioButton.class);
    target.nvRb = Utils.findRequiredViewAsType(source, R.id.nv_rb, "field 'nvRb'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.sfzEt = Utils.findRequiredViewAsType(source, R.id.sfz_et, "field 'sfzEt'", EditText.class);
    target.lxfsEt = Utils.findRequiredViewAsType(source, R.id.lxfs_et, "field 'lxfsEt'", EditText.class);
    target.csTv = Utils.findRequiredViewAsType(source, R.id.cs_tv, "field 'csTv'", TextView.class);
    target.sRb = Utils.findRequiredViewAsType(source, R.id.s_rb, "field 'sRb'", RadioButton.class);
    target.mRb = Utils.findRequiredViewAsType(source, R.id.m_rb, "field 'mRb'", RadioButton.class);
    target.lRb = Utils.findRequiredViewAsType(source, R.id.l_rb, "field 'lRb'", RadioButton.class);
    target.xlRb = Utils.findRequiredViewAsType(source, R.id.xl_rb, "field 'xlRb'", RadioButton.class);
    target.cmRg = Utils.findRequiredViewAsType(source, R.id.cm_rg, "field 'cmRg'", RadioGroup.class);
    target.appluaddLl = Utils.findRequiredViewAsType(source, R.id.appluadd_ll, "field 'appluaddLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyAdd1Fragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy so those views
    // can be collected after it is destroyed.
    target.nameEt = null;
    target.nanRb = null;
    target.nvRb = null;
    target.sexRg = null;
    target.sfzEt = null;
    target.lxfsEt = null;
    target.csTv = null;
    target.sRb = null;
    target.mRb = null;
    target.lRb = null;
    target.xlRb = null;
    target.cmRg = null;
    target.appluaddLl = null;
  }
}
