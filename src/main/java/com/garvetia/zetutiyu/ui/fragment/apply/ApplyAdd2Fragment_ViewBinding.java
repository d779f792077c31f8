/*
 * Binds ApplyAdd2Fragment's row list and add button, routes button clicks to onViewClicked, and
 * undoes both on unbind.
 */
package com.garvetia.zetutiyu.ui.fragment.apply;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ApplyAdd2Fragment_ViewBinding implements Unbinder {
  private ApplyAdd2Fragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View clickView;

  @UiThread
  public ApplyAdd2Fragment_ViewBinding(final ApplyAdd2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.applyadd_qmui, "field 'recyclerView'", RecyclerView.class);
    // Looked up once and used for both the field and the click handler; the description names both
    // for the error message if the id is missing.
    View clickView = Utils.findRequiredView(source, R.id.add_bt, "field 'addBt' and method 'onViewClicked'");
    target.addBt = Utils.castView(clickView, R.id.add_bt, "field 'addBt'", Button.class);
    this.clickView = clickView;
    // The debouncing listener ignores a second click arriving before the first has been handled,
    // so a fast double tap does not add two rows.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyAdd2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addBt = null;

    // Removing the listener stops taps on a detached button from reaching the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
