/*
 * Wires the OverlayItem row holder's four view fields to their views by id, and clears them again
 * on unbind. ButterKnife.bind runs this class for that holder. findRequiredViewAsType fails with
 * an error naming the field when a view is missing or has another type.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class OverlayItem$ViewHolder_ViewBinding implements Unbinder {
  private OverlayItem.ViewHolder target;

  @UiThread
  public OverlayItem$ViewHolder_ViewBinding(OverlayItem.ViewHolder target, View source) {
    this.target = target;

    target.gjTitleTv = Utils.findRequiredViewAsType(source, R.id.gj_title_tv, "field 'gjTitleTv'", TextView.class);
    target.gjNameTv = Utils.findRequiredViewAsType(source, R.id.gj_name_tv, "field 'gjNameTv'", TextView.class);
    target.gjContentTv = Utils.findRequiredViewAsType(source, R.id.gj_content_tv, "field 'gjContentTv'", TextView.class);
    target.payRb = Utils.findRequiredViewAsType(source, R.id.pay_rb, "field 'payRb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlayItem.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once;
    // after that the holder no longer points at the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gjTitleTv = null;
    target.gjNameTv = null;
    target.gjContentTv = null;
    target.payRb = null;
  }
}
