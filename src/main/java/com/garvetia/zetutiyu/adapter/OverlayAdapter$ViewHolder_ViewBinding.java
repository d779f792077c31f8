/*
 * Connects OverlayAdapter.ViewHolder to its row layout. The constructor finds the title TextView,
 * the CheckBox and the delete ImageView by id and stores them on the holder, throwing if any of
 * them is missing. unbind clears all three fields and the target, and calling it a second time
 * throws IllegalStateException.
 */
package com.garvetia.zetutiyu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class OverlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverlayAdapter.ViewHolder target;

  @UiThread
  public OverlayAdapter$ViewHolder_ViewBinding(OverlayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.gjTitleTv = Utils.findRequiredViewAsType(source, R.id.gj_title_tv, "field \'gjTitleTv\'", TextView.class);
    target.payRb = Utils.findRequiredViewAsType(source, R.id.pay_rb, "field \'payRb\'", CheckBox.class);
    target.deleteBt = Utils.findRequiredViewAsType(source, R.id.delete_bt, "field \'deleteBt\'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gjTitleTv = null;
    target.payRb = null;
    target.deleteBt = null;
  }
}
