/*
 * Binds PublicityFragment's list and refresh layout from the inflated view by id, and clears both
 * references on unbind. A lookup throws an exception naming the field if the view is missing or of
 * another type. A second unbind throws IllegalStateException because the first one nulls target.
 */
package com.garvetia.zetutiyu.ui.fragment.publicity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PublicityFragment_ViewBinding implements Unbinder {
  private PublicityFragment target;

  @UiThread
  public PublicityFragment_ViewBinding(PublicityFragment target, View source) {
    this.target = target;

    target.publicityRv = Utils.findRequiredViewAsType(source, R.id.publicity_rv, "field 'publicityRv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicityRv = null;
    target.srl = null;
  }
}
