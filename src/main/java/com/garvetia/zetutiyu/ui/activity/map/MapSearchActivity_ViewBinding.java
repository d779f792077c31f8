/*
 * Binds MapSearchActivity's fields to views under a root view and wires the back, top-right and
 * delete views to onViewClicked, whose switch on the view id picks the action. Every lookup is
 * required, so a missing id or a widget of the wrong type throws during construction. The three
 * clickable views are held here for unbind, which nulls the activity fields, then removes those
 * listeners and drops its own references.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MapSearchActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind nulls it, and a later unbind then throws.
   */
  private MapSearchActivity target;

  private View flBackView;

  private View topRightView;

  private View deleteView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field and method only for the exception thrown when fl_back is
    // missing.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // Debouncing drops a quick second tap, so finish or a history wipe is not triggered twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initViewAndData and setupHistory use etContent and tflHistory, so they depend on these
    // assignments having already run.
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  /**
   * Works once. target is nulled before anything else, which makes a repeat call throw
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field assigned in the constructor is reset, so the activity holds no stale
    // views.
    target.flBack = null;
    target.etContent = null;
    target.tvTopRight = null;
    target.tflHistory = null;
    target.ivDelete = null;
    target.llHistory = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.llData = null;

    // Each anonymous listener references the activity, so the listeners are removed to keep views
    // from keeping it alive.
    flBackView.setOnClickListener(null);
    flBackView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
