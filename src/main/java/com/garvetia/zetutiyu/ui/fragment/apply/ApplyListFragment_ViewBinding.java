/*
 * Binds ApplyListFragment's list and refresh layout from its inflated view and clears them on
 * unbind.
 */
package com.garvetia.zetutiyu.ui.fragment.apply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApplyListFragment_ViewBinding implements Unbinder {
  private ApplyListFragment target;

  @UiThread
  public ApplyListFragment_ViewBinding(ApplyListFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has a different class.
    target.applyRv = Utils.findRequiredViewAsType(source, R.id.apply_rv, "field 'applyRv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyListFragment target = this.target;
    // Calling unbind twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRv = null;
    target.srl = null;
  }
}
