/*
 * Connects the six view fields of an ApplyItem.MyHolder to views in its row and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding, runs the constructor to do every lookup at once, and unbind undoes them.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ApplyItem$MyHolder_ViewBinding implements Unbinder {
  private ApplyItem.MyHolder target;

  @UiThread
  public ApplyItem$MyHolder_ViewBinding(ApplyItem.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name only labels that error message.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.startIv = Utils.findRequiredViewAsType(source, R.id.start_iv, "field 'startIv'", ImageView.class);
    target.upDate = Utils.findRequiredViewAsType(source, R.id.up_date, "field 'upDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyItem.MyHolder target = this.target;
    // A second unbind throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTitle = null;
    target.itemAddress = null;
    target.itemDate = null;
    target.startIv = null;
    target.upDate = null;
  }
}
