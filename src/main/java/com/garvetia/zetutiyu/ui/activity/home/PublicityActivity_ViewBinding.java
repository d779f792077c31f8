/*
 * Binds 24 view fields of PublicityActivity from the activity's decor view or a given root. Clicks
 * on five of them (back_bt, right_text_bt, search_tv, item_date_bt and item_date2_bt) go to
 * onViewClicked(View). Each lookup requires the id to exist and the view to have the declared
 * type. unbind nulls every bound field, detaches the five listeners, and throws if called a second
 * time.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class PublicityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a null value here marks the bindings as gone.
   */
  private PublicityActivity target;

  /**
   * These five fields mirror the five clickable views and are kept only so unbind can detach their
   * listeners.
   */
  private View viewBackBt;

  private View viewRightTextBt;

  private View viewSearchTv;

  private View viewItemDateBt;

  private View viewItemDate2Bt;

  @UiThread
  public PublicityActivity_ViewBinding(PublicityActivity target) {
    // Searches the whole decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicityActivity_ViewBinding(final PublicityActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes the exception text if back_bt is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    viewBackBt = view;
    // Each listener captures the final target and passes the clicked view, so onViewClicked tells
    // the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text_bt, "field 'rightTextBt' and method 'onViewClicked'");
    target.rightTextBt = Utils.castView(view, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    viewRightTextBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rightIconBt is bound as a plain field with no listener, unlike in PayActivity_ViewBinding.
    target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    // The id search_tv is stored in the field named searchTt.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTt' and method 'onViewClicked'");
    target.searchTt = Utils.castView(view, R.id.search_tv, "field 'searchTt'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // itemTitleTv, bublicityDateTv and publicityRl are only looked up and type-checked.
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_date_bt, "field 'itemDateBt' and method 'onViewClicked'");
    target.itemDateBt = Utils.castView(view, R.id.item_date_bt, "field 'itemDateBt'", TextView.class);
    viewItemDateBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bublicityDateTv = Utils.findRequiredViewAsType(source, R.id.bublicity_date_tv, "field 'bublicityDateTv'", TextView.class);
    target.publicityRl = Utils.findRequiredViewAsType(source, R.id.publicity_rl, "field 'publicityRl'", RecyclerView.class);
    // Three parallel sets of one image and three text views, suffixed 2, 1 and 3 in that lookup
    // order; none gets a listener.
    target.tx2Iv = Utils.findRequiredViewAsType(source, R.id.tx2_iv, "field 'tx2Iv'", ImageView.class);
    target.name2Tv = Utils.findRequiredViewAsType(source, R.id.name2_tv, "field 'name2Tv'", TextView.class);
    target.mc2Tv = Utils.findRequiredViewAsType(source, R.id.mc2_tv, "field 'mc2Tv'", TextView.class);
    target.data2Tv = Utils.findRequiredViewAsType(source, R.id.data2_tv, "field 'data2Tv'", TextView.class);
    target.tx1Iv = Utils.findRequiredViewAsType(source, R.id.tx1_iv, "field 'tx1Iv'", ImageView.class);
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.mc1Tv = Utils.findRequiredViewAsType(source, R.id.mc1_tv, "field 'mc1Tv'", TextView.class);
    target.data1Tv = Utils.findRequiredViewAsType(source, R.id.data1_tv, "field 'data1Tv'", TextView.class);
    target.tx3Iv = Utils.findRequiredViewAsType(source, R.id.tx3_iv, "field 'tx3Iv'", ImageView.class);
    target.name3Tv = Utils.findRequiredViewAsType(source, R.id.name3_tv, "field 'name3Tv'", TextView.class);
    target.mc3Tv = Utils.findRequiredViewAsType(source, R.id.mc3_tv, "field 'mc3Tv'", TextView.class);
    target.data3Tv = Utils.findRequiredViewAsType(source, R.id.data3_tv, "field 'data3Tv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // item_date2_bt is the fifth and last view with a click listener; typesLl after it is bound
    // without one.
    view = Utils.findRequiredView(source, R.id.item_date2_bt, "field 'itemDate2Bt' and method 'onViewClicked'");
    target.itemDate2Bt = Utils.castView(view, R.id.item_date2_bt, "field 'itemDate2Bt'", TextView.class);
    viewItemDate2Bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typesLl = Utils.findRequiredViewAsType(source, R.id.types_ll, "field 'typesLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 assignments are undone, so the activity no longer refers to these views.
    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.searchTt = null;
    target.itemTitleTv = null;
    target.itemDateBt = null;
    target.bublicityDateTv = null;
    target.publicityRl = null;
    target.tx2Iv = null;
    target.name2Tv = null;
    target.mc2Tv = null;
    target.data2Tv = null;
    target.tx1Iv = null;
    target.name1Tv = null;
    target.mc1Tv = null;
    target.data1Tv = null;
    target.tx3Iv = null;
    target.name3Tv = null;
    target.mc3Tv = null;
    target.data3Tv = null;
    target.titleRl = null;
    target.itemDate2Bt = null;
    target.typesLl = null;

    // Only the five views that received listeners are detached; the others have none to remove.
    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
    viewRightTextBt.setOnClickListener(null);
    viewRightTextBt = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewItemDateBt.setOnClickListener(null);
    viewItemDateBt = null;
    viewItemDate2Bt.setOnClickListener(null);
    viewItemDate2Bt = null;
  }
}
