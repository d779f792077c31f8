/*
 * Finds the view with id x5_wv in ShopFragment's layout, checks that it is the SDK's WebView type,
 * and stores it in the fragment's wv field. unbind clears that field. The constructor runs on the
 * UI thread against the inflated view tree.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.tencent.smtt.sdk.WebView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.x5_wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // target was set to null by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}
