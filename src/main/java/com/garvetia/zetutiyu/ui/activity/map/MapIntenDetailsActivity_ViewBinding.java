/*
 * Binds the intent-details map layout to MapIntenDetailsActivity's fields and sends clicks on
 * three views (back, location and kml) to onViewClicked. Each id is looked up under one root and
 * cast to the field's type, so a missing id or a mismatched widget throws during construction. The
 * three clickable views are also held here so that unbind can remove their listeners after it
 * clears the activity fields. Binding must run on the UI thread after the layout is set, and
 * unbind may be called only once.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class MapIntenDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind nulls this, and a second unbind then fails on that null.
   */
  private MapIntenDetailsActivity target;

  private View backMapView;

  private View locationMapView;

  private View kmlView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or each
   * required lookup throws.
   */
  @UiThread
  public MapIntenDetailsActivity_ViewBinding(MapIntenDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapIntenDetailsActivity_ViewBinding(final MapIntenDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing back_map_bt id raises an exception whose message quotes the field and method named
    // here.
    view = Utils.findRequiredView(source, R.id.back_map_bt, "field 'backMapBt' and method 'onViewClicked'");
    target.backMapBt = Utils.castView(view, R.id.back_map_bt, "field 'backMapBt'", LinearLayout.class);
    backMapView = view;
    // The debouncing listener ignores a second quick tap that arrives before the first click has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backMapCv = Utils.findRequiredViewAsType(source, R.id.back_map_cv, "field 'backMapCv'", CardView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.trackTv = Utils.findRequiredViewAsType(source, R.id.track_tv, "field 'trackTv'", TextView.class);
    target.trackNameTv = Utils.findRequiredViewAsType(source, R.id.track_name_tv, "field 'trackNameTv'", TextView.class);
    target.trackDateTv = Utils.findRequiredViewAsType(source, R.id.track_date_tv, "field 'trackDateTv'", TextView.class);
    target.trackTxImg = Utils.findRequiredViewAsType(source, R.id.track_tx_img, "field 'trackTxImg'", ImageView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // altitudeq_tv and altitude_tv are separate required ids feeding two distinct fields, so the
    // layout must contain both.
    target.altitudeqTv = Utils.findRequiredViewAsType(source, R.id.altitudeq_tv, "field 'altitudeqTv'", TextView.class);
    target.upTv = Utils.findRequiredViewAsType(source, R.id.up_tv, "field 'upTv'", TextView.class);
    target.declineTv = Utils.findRequiredViewAsType(source, R.id.decline_tv, "field 'declineTv'", TextView.class);
    target.bsTv = Utils.findRequiredViewAsType(source, R.id.bs_tv, "field 'bsTv'", TextView.class);
    target.lxCv = Utils.findRequiredViewAsType(source, R.id.lx_cv, "field 'lxCv'", CardView.class);
    // Follows the same pattern as the back button: the field is assigned, the view is kept for
    // unbind, and the shared listener is attached.
    view = Utils.findRequiredView(source, R.id.location_map_bt, "field 'locationMapBt' and method 'onViewClicked'");
    target.locationMapBt = Utils.castView(view, R.id.location_map_bt, "field 'locationMapBt'", LinearLayout.class);
    locationMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.typePlayIv = Utils.findRequiredViewAsType(source, R.id.type_play_iv, "field 'typePlayIv'", ImageView.class);
    target.timeTypeTv = Utils.findRequiredViewAsType(source, R.id.time_type_tv, "field 'timeTypeTv'", TextView.class);
    target.iconTypeRl = Utils.findRequiredViewAsType(source, R.id.icon_type_rl, "field 'iconTypeRl'", RelativeLayout.class);
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.title_type_tv, "field 'titleTypeTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.altitudeTv = Utils.findRequiredViewAsType(source, R.id.altitude_tv, "field 'altitudeTv'", TextView.class);
    target.dataTypeTv = Utils.findRequiredViewAsType(source, R.id.data_type_tv, "field 'dataTypeTv'", TextView.class);
    target.contentTypeTv = Utils.findRequiredViewAsType(source, R.id.content_type_tv, "field 'contentTypeTv'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kml_bt, "field 'kmlBt' and method 'onViewClicked'");
    // Unlike the other two clickable views, kmlBt is typed as TextView. castView throws if the
    // layout's widget is not one.
    target.kmlBt = Utils.castView(view, R.id.kml_bt, "field 'kmlBt'", TextView.class);
    kmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once. Nulling target first makes any repeat call throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapIntenDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every activity field set in the constructor, so the activity drops its references to
    // the old views.
    target.backMapBt = null;
    target.backMapCv = null;
    target.typeNameTv = null;
    target.trackTv = null;
    target.trackNameTv = null;
    target.trackDateTv = null;
    target.trackTxImg = null;
    target.speedTv = null;
    target.timeTv = null;
    target.altitudeqTv = null;
    target.upTv = null;
    target.declineTv = null;
    target.bsTv = null;
    target.lxCv = null;
    target.locationMapBt = null;
    target.typeIv = null;
    target.typePlayIv = null;
    target.timeTypeTv = null;
    target.iconTypeRl = null;
    target.titleTypeTv = null;
    target.distanceTv = null;
    target.altitudeTv = null;
    target.dataTypeTv = null;
    target.contentTypeTv = null;
    target.typeLl = null;
    target.kmlBt = null;

    // The anonymous listeners capture the activity, so they are removed to keep views from keeping
    // it reachable.
    backMapView.setOnClickListener(null);
    backMapView = null;
    locationMapView.setOnClickListener(null);
    locationMapView = null;
    kmlView.setOnClickListener(null);
    kmlView = null;
  }
}
