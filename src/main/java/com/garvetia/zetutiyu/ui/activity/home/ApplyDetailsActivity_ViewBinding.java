/*
 * Binds an ApplyDetailsActivity to its layout. The constructor finds each required id under a
 * source view, casts it to the field's widget type and assigns it to the activity, including the
 * banner, WebView and scroll view. Back, right text, right icon and the sign-up button also get
 * debouncing click listeners that forward to target.onViewClicked, and those four views are kept
 * here. unbind nulls the activity fields, detaches the four listeners and can run only once.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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
import com.youth.banner.Banner;

public class ApplyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private ApplyDetailsActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View rightTextView;
  private View rightIconView;
  private View applyBmView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public ApplyDetailsActivity_ViewBinding(ApplyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailsActivity_ViewBinding(final ApplyDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    backView = view;
    // Debounced: repeat taps are dropped until the pending click has been handled on the main
    // thread, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text_bt, "field 'rightTextBt' and method 'onViewClicked'");
    target.rightTextBt = Utils.castView(view, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon_bt, "field 'rightIconBt' and method 'onViewClicked'");
    target.rightIconBt = Utils.castView(view, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar is looked up by R.id.title here, matching the activity's @BindView on titleRl.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleRl'", RelativeLayout.class);
    target.applyBga = Utils.findRequiredViewAsType(source, R.id.apply_bga, "field 'applyBga'", Banner.class);
    target.applydateilTitle = Utils.findRequiredViewAsType(source, R.id.applydateil_title, "field 'applydateilTitle'", TextView.class);
    target.applydateilDateTv = Utils.findRequiredViewAsType(source, R.id.applydateil_date_tv, "field 'applydateilDateTv'", TextView.class);
    target.applydateilDate1Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date1_tv, "field 'applydateilDate1Tv'", TextView.class);
    target.applydateilDate2Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date2_tv, "field 'applydateilDate2Tv'", TextView.class);
    target.applydateilDate3Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date3_tv, "field 'applydateilDate3Tv'", TextView.class);
    target.applydateilDate4Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date4_tv, "field 'applydateilDate4Tv'", TextView.class);
    target.applyContenTv = Utils.findRequiredViewAsType(source, R.id.apply_conten_tv, "field 'applyContenTv'", TextView.class);
    target.applyNsl = Utils.findRequiredViewAsType(source, R.id.apply_nsl, "field 'applyNsl'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.apply_bm_bt, "field 'applyBmBt' and method 'onViewClicked'");
    target.applyBmBt = Utils.castView(view, R.id.apply_bm_bt, "field 'applyBmBt'", Button.class);
    applyBmView = view;
    // The sign-up button's clicks go to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.x5Wv = Utils.findRequiredViewAsType(source, R.id.x5_wv, "field 'x5Wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the guard above.
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;
    target.applyBga = null;
    target.applydateilTitle = null;
    target.applydateilDateTv = null;
    target.applydateilDate1Tv = null;
    target.applydateilDate2Tv = null;
    target.applydateilDate3Tv = null;
    target.applydateilDate4Tv = null;
    target.applyContenTv = null;
    target.applyNsl = null;
    target.applyBmBt = null;
    target.x5Wv = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    applyBmView.setOnClickListener(null);
    applyBmView = null;
  }
}
