/*
 * Binds MyWebView's WebView and title-bar fields to its layout, routes back_bt clicks to the
 * no-argument onViewClicked, and undoes both in unbind. Every lookup is required, so the layout
 * must contain each id before the constructor runs, and unbind may be called only once.
 */
package com.garvetia.zetutiyu.ui.activity.webview;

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
import com.tencent.smtt.sdk.WebView;

public class MyWebView_ViewBinding implements Unbinder {
  private MyWebView target;

  private View backBtView;

  @UiThread
  public MyWebView_ViewBinding(MyWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebView_ViewBinding(final MyWebView target, View source) {
    this.target = target;

    View view;
    target.wv = Utils.findRequiredViewAsType(source, R.id.x5_wv, "field 'wv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    // Kept apart from the field so that unbind can still detach the listener after target.backBt
    // is nulled.
    backBtView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebView target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;

    backBtView.setOnClickListener(null);
    backBtView = null;
  }
}
