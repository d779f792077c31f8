/*
 * Binds the pager and tab strip of InformationFragment from its layout by id, and clears both
 * fields on unbind, which throws if called a second time.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.HackyViewPager;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing or the view has another type.
    target.hackVp = Utils.findRequiredViewAsType(source, R.id.hack_vp, "field 'hackVp'", HackyViewPager.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hackVp = null;
    target.tl1 = null;
  }
}
