/*
 * Binds the compass screen's title bar views and dial view to the activity's fields and sends
 * back-button taps to its no-argument handler. Lookups start from the given root view and fail
 * with a message naming the field when an id is missing or has the wrong type. Only the back
 * button gets a listener, so it is the only view kept for unbind to detach.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.ChaosCompassView;

public class CompassActivity_ViewBinding implements Unbinder {
  private CompassActivity target;

  private View viewBackBt;

  @UiThread
  public CompassActivity_ViewBinding(CompassActivity target) {
    // The decor view covers the whole window, so every bound id is searched from the top.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompassActivity_ViewBinding(final CompassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    viewBackBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTextBt = Utils.findRequiredViewAsType(source, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", ChaosCompassView.class);
  }

  /**
   * Throws on a second call because target is cleared first, and the back listener is detached so
   * it no longer holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;
    target.ccv = null;

    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
  }
}
