/*
 * Connects Lnformation2Fragment's list and refresh-layout fields to the views with ids
 * information2_rv and home_srl in a given root view, and sets both fields back to null in unbind.
 */
package com.garvetia.zetutiyu.ui.fragment.lnformation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Lnformation2Fragment_ViewBinding implements Unbinder {
  private Lnformation2Fragment target;

  @UiThread
  public Lnformation2Fragment_ViewBinding(Lnformation2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.information2Rv = Utils.findRequiredViewAsType(source, R.id.information2_rv, "field 'information2Rv'", RecyclerView.class);
    target.homeSrl = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'homeSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lnformation2Fragment target = this.target;
    // unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.information2Rv = null;
    target.homeSrl = null;
  }
}
