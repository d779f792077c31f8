/*
 * Binds seven fields of PublicityMoreActivity by id and sends back_bt clicks to the no-argument
 * onViewClicked, which closes the activity. unbind clears these bindings and may run only once.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.HackyViewPager;

public class PublicityMoreActivity_ViewBinding implements Unbinder {
  private PublicityMoreActivity target;

  /**
   * Only back_bt gets a listener, so it is the only view kept for unbind.
   */
  private View viewBackBt;

  @UiThread
  public PublicityMoreActivity_ViewBinding(PublicityMoreActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicityMoreActivity_ViewBinding(final PublicityMoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if back_bt is absent or not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    viewBackBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, which matches the activity's parameterless handler.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // rightTextBt and rightIconBt are bound here without listeners; the tab layout and pager are
    // checked against their custom types.
    target.rightTextBt = Utils.findRequiredViewAsType(source, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
    target.hackVp = Utils.findRequiredViewAsType(source, R.id.hack_vp, "field 'hackVp'", HackyViewPager.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityMoreActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.tl1 = null;
    target.hackVp = null;
    target.titleRl = null;

    // Detaches the only listener, which holds the target activity.
    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
  }
}
