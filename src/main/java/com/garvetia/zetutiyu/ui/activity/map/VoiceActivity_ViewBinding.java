/*
 * Connects VoiceActivity's annotated fields to views in its layout, routes clicks on four of them
 * to onViewClicked, and undoes all of it in unbind. The constructor must run after the layout is
 * in place, since every lookup is required and fails if the id is absent. References to the
 * clickable views are kept separately so that unbind can detach their listeners after the target's
 * fields are cleared. A binding can be unbound only once; a second call throws.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class VoiceActivity_ViewBinding implements Unbinder {
  private VoiceActivity target;

  private View backBtView;

  private View dismissBtView;

  private View qrBtView;

  private View titleBtView;

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    this.target = target;

    View view;
    // back_bt is both a field and a click source, so it is fetched once, then cast, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    backBtView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields are looked up and cast in one call, so a view of the wrong class fails here
    // rather than later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTextBt = Utils.findRequiredViewAsType(source, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dismiss_bt, "field 'dismissBt' and method 'onViewClicked'");
    target.dismissBt = Utils.castView(view, R.id.dismiss_bt, "field 'dismissBt'", TextView.class);
    dismissBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_bt, "field 'qrBt' and method 'onViewClicked'");
    target.qrBt = Utils.castView(view, R.id.qr_bt, "field 'qrBt'", TextView.class);
    qrBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btRl = Utils.findRequiredViewAsType(source, R.id.bt_rl, "field 'btRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bt, "field 'titleBt' and method 'onViewClicked'");
    target.titleBt = Utils.castView(view, R.id.title_bt, "field 'titleBt'", TextView.class);
    titleBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be nulled before the fields are cleared. A null
    // here means unbind already ran.
    VoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;
    target.typeIv = null;
    target.dismissBt = null;
    target.qrBt = null;
    target.btRl = null;
    target.titleBt = null;
    target.ns = null;

    // Removing the listeners drops their references to the target, which would otherwise live as
    // long as the views.
    backBtView.setOnClickListener(null);
    backBtView = null;
    dismissBtView.setOnClickListener(null);
    dismissBtView = null;
    qrBtView.setOnClickListener(null);
    qrBtView = null;
    titleBtView.setOnClickListener(null);
    titleBtView = null;
  }
}
