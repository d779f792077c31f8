/*
 * Connects PerformanceItem.MyHolder's four fields to the title, date, inner-list and container
 * views of the event row. Construction fills the fields from the source view. unbind() drops the
 * target first, then nulls each field, and refuses a second call.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class PerformanceItem$MyHolder_ViewBinding implements Unbinder {
  private PerformanceItem.MyHolder target;

  @UiThread
  public PerformanceItem$MyHolder_ViewBinding(PerformanceItem.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the source view lacks that id or holds a different view
    // class there.
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemPerformanceRv = Utils.findRequiredViewAsType(source, R.id.item_performance_rv, "field 'itemPerformanceRv'", RecyclerView.class);
    target.performanceLl = Utils.findRequiredViewAsType(source, R.id.performance_ll, "field 'performanceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceItem.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.itemTitleTv = null;
    target.itemDateTv = null;
    target.itemPerformanceRv = null;
    target.performanceLl = null;
  }
}
