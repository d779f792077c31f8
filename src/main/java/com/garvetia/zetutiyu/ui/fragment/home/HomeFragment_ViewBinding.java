/*
 * Connects HomeFragment to its inflated layout. The constructor looks up every bound view by id,
 * stores it in the fragment's fields and attaches click listeners that forward to the fragment's
 * handlers; unbind reverses all of it. Six buttons forward to onViewClicked(View), while the root
 * view forwards to the no-argument onViewClicked. The constructor runs on the UI thread with the
 * layout as source, and unbind may be called only once.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View homeMoreView;

  private View competitionView;

  private View shopView;

  private View informationView;

  private View performanceView;

  private View msgView;

  private View rootView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.homeRl = Utils.findRequiredViewAsType(source, R.id.home_rl, "field 'homeRl'", RelativeLayout.class);
    target.homeNl = Utils.findRequiredViewAsType(source, R.id.home_nl, "field 'homeNl'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_bga, "field 'banner'", Banner.class);
    target.homeInformationRv = Utils.findRequiredViewAsType(source, R.id.home_information_rv, "field 'homeInformationRv'", RecyclerView.class);
    target.homeSrl = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'homeSrl'", SwipeRefreshLayout.class);
    target.homeInformationRv2 = Utils.findRequiredViewAsType(source, R.id.home_information_rv2, "field 'homeInformationRv2'", RecyclerView.class);
    target.homePerformanceRv = Utils.findRequiredViewAsType(source, R.id.home_performance_rv, "field 'homePerformanceRv'", RecyclerView.class);
    // Clickable views are found first and then cast, so one lookup serves both the field and the
    // listener; the describing text names both.
    view = Utils.findRequiredView(source, R.id.home_more_bt, "field 'homeMoreBt' and method 'onViewClicked'");
    target.homeMoreBt = Utils.castView(view, R.id.home_more_bt, "field 'homeMoreBt'", TextView.class);
    homeMoreView = view;
    // The debouncing listener drops further taps until the main thread has posted its re-enable,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_bt, "field 'competitionBt' and method 'onViewClicked'");
    target.competitionBt = Utils.castView(view, R.id.competition_bt, "field 'competitionBt'", LinearLayout.class);
    competitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_bt, "field 'shopBt' and method 'onViewClicked'");
    target.shopBt = Utils.castView(view, R.id.shop_bt, "field 'shopBt'", LinearLayout.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_bt, "field 'informationBt' and method 'onViewClicked'");
    target.informationBt = Utils.castView(view, R.id.information_bt, "field 'informationBt'", LinearLayout.class);
    informationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.performance_bt, "field 'performanceBt' and method 'onViewClicked'");
    target.performanceBt = Utils.castView(view, R.id.performance_bt, "field 'performanceBt'", LinearLayout.class);
    performanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge text view only gets a field; it has no click listener.
    target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.message_num_tv, "field 'messageNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_bt, "field 'msgBt' and method 'onViewClicked'");
    target.msgBt = Utils.castView(view, R.id.msg_bt, "field 'msgBt'", RelativeLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view itself becomes clickable and is routed to the empty no-argument handler.
    rootView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // clearing the fields twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views after its view is torn down.
    target.cityTv = null;
    target.titleTv = null;
    target.homeRl = null;
    target.homeNl = null;
    target.banner = null;
    target.homeInformationRv = null;
    target.homeSrl = null;
    target.homeInformationRv2 = null;
    target.homePerformanceRv = null;
    target.homeMoreBt = null;
    target.competitionBt = null;
    target.shopBt = null;
    target.informationBt = null;
    target.performanceBt = null;
    target.messageNumTv = null;
    target.msgBt = null;

    // Each listener is removed before its view reference is dropped, so the views no longer refer
    // back to the fragment.
    homeMoreView.setOnClickListener(null);
    homeMoreView = null;
    competitionView.setOnClickListener(null);
    competitionView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    informationView.setOnClickListener(null);
    informationView = null;
    performanceView.setOnClickListener(null);
    performanceView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
