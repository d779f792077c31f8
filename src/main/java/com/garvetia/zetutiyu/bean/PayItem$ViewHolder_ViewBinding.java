/*
 * Wires the PayItem row holder's icon, label and radio button fields to their views by id, and
 * clears them on unbind. A missing view or one of another type fails at construction, with the
 * field named in the error.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class PayItem$ViewHolder_ViewBinding implements Unbinder {
  private PayItem.ViewHolder target;

  @UiThread
  public PayItem$ViewHolder_ViewBinding(PayItem.ViewHolder target, View source) {
    this.target = target;

    target.zfIv = Utils.findRequiredViewAsType(source, R.id.zf_iv, "field 'zfIv'", ImageView.class);
    target.zfTv = Utils.findRequiredViewAsType(source, R.id.zf_tv, "field 'zfTv'", TextView.class);
    target.payRb = Utils.findRequiredViewAsType(source, R.id.pay_rb, "field 'payRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayItem.ViewHolder target = this.target;
    // Throws on a second unbind, so the fields are cleared once and the holder then holds no
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfIv = null;
    target.zfTv = null;
    target.payRb = null;
  }
}
