/*
 * Attaches and detaches the ImageView of SlideshowAdapter.MyHolder. The constructor resolves
 * pageview_iv from the item view onto the holder, and unbind sets that field and the stored target
 * to null. A repeated unbind throws IllegalStateException.
 */
package com.garvetia.zetutiyu.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class SlideshowAdapter$MyHolder_ViewBinding implements Unbinder {
  private SlideshowAdapter.MyHolder target;

  @UiThread
  public SlideshowAdapter$MyHolder_ViewBinding(SlideshowAdapter.MyHolder target, View source) {
    this.target = target;

    target.pageviewIv = Utils.findRequiredViewAsType(source, R.id.pageview_iv, "field 'pageviewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideshowAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageviewIv = null;
  }
}
