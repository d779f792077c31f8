/*
 * Wires a MapExerciseFragment to the views of an inflated layout. The constructor looks up each
 * view by id under the given source view, checks its widget type and stores it in the matching
 * field of the target. Sixteen of those views also get a click listener that passes the tapped
 * view to target.onViewClicked. The binding keeps those sixteen views in its own fields so that
 * unbind can take the listeners off again. Call unbind once, after the constructor has run: it
 * nulls every view field on the target, detaches the listeners and fails if called a second time.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garvetia.zetutiyu.R;

public class MapExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and it is null afterwards. unbind reads
   * this field to reject a second call, so it must only be cleared there.
   */
  private MapExerciseFragment target;

  /**
   * Each of these sixteen fields keeps the raw View of one clickable widget. unbind nulls the
   * target's fields first and would then have no other way to reach these views to clear their
   * listeners.
   */
  private View backMapBtView;

  private View startBtView;

  private View mapSearchBtView;

  private View toolBtView;

  private View coverageBtView;

  private View ovelayIconView;

  private View locationMapBtView;

  private View setBtView;

  private View tBtView;

  private View psBtView;

  private View voiceBtView;

  private View pauseBtView;

  private View backQBtView;

  private View recoverBtView;

  private View finishBtView;

  private View upBtView;

  /**
   * Must run on the UI thread. Every lookup is required: ButterKnife throws IllegalStateException
   * if an id is missing from source or the view has a different type. The quoted description
   * string only appears in that error message.
   */
  @UiThread
  public MapExerciseFragment_ViewBinding(final MapExerciseFragment target, View source) {
    this.target = target;

    // Only the reference is stored. Nothing here forwards the fragment's lifecycle calls to the
    // MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.sportContent = Utils.findRequiredViewAsType(source, R.id.sport_content, "field 'sportContent'", FrameLayout.class);
    target.gpsIv = Utils.findRequiredViewAsType(source, R.id.gps_iv, "field 'gpsIv'", ImageView.class);
    target.jwdTv = Utils.findRequiredViewAsType(source, R.id.jwd_tv, "field 'jwdTv'", TextView.class);
    target.gpsLl = Utils.findRequiredViewAsType(source, R.id.gps_ll, "field 'gpsLl'", LinearLayout.class);
    // One local is reused for all clickable views. Each is found once, cast into the target field,
    // saved in this binding's field and then given its listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.back_map_bt, "field 'backMapBt' and method 'onViewClicked'");
    target.backMapBt = Utils.castView(view, R.id.back_map_bt, "field 'backMapBt'", LinearLayout.class);
    backMapBtView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        // Every listener forwards the tapped view itself, so onViewClicked must tell the buttons
        // apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_bt, "field 'startBt' and method 'onViewClicked'");
    target.startBt = Utils.castView(view, R.id.start_bt, "field 'startBt'", LinearLayout.class);
    startBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_search_bt, "field 'mapSearchBt' and method 'onViewClicked'");
    target.mapSearchBt = Utils.castView(view, R.id.map_search_bt, "field 'mapSearchBt'", LinearLayout.class);
    mapSearchBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The card that holds the search button is bound without a listener, so it only gets a field
    // on the target.
    target.mapSearchCv = Utils.findRequiredViewAsType(source, R.id.map_search_cv, "field 'mapSearchCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tool_bt, "field 'toolBt' and method 'onViewClicked'");
    target.toolBt = Utils.castView(view, R.id.tool_bt, "field 'toolBt'", LinearLayout.class);
    toolBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coverage_bt, "field 'coverageBt' and method 'onViewClicked'");
    target.coverageBt = Utils.castView(view, R.id.coverage_bt, "field 'coverageBt'", LinearLayout.class);
    coverageBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id and field keep the spelling "ovelay". Renaming one without the other makes the lookup
    // throw at bind time.
    view = Utils.findRequiredView(source, R.id.ovelay_icon, "field 'ovelayIcon' and method 'onViewClicked'");
    target.ovelayIcon = Utils.castView(view, R.id.ovelay_icon, "field 'ovelayIcon'", LinearLayout.class);
    ovelayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the other clickable views, this one needs a matching click handler on the target. The
    // description string names onViewClicked for the error message.
    view = Utils.findRequiredView(source, R.id.location_map_bt, "field 'locationMapBt' and method 'onViewClicked'");
    target.locationMapBt = Utils.castView(view, R.id.location_map_bt, "field 'locationMapBt'", LinearLayout.class);
    locationMapBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.backMapCv = Utils.findRequiredViewAsType(source, R.id.back_map_cv, "field 'backMapCv'", CardView.class);
    target.toolCv = Utils.findRequiredViewAsType(source, R.id.tool_cv, "field 'toolCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.set_bt, "field 'setBt' and method 'onViewClicked'");
    target.setBt = Utils.castView(view, R.id.set_bt, "field 'setBt'", LinearLayout.class);
    setBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tBt and psBt are bound and listened to like the others. Which action each triggers is
    // decided only by the target's onViewClicked.
    view = Utils.findRequiredView(source, R.id.t_bt, "field 'tBt' and method 'onViewClicked'");
    target.tBt = Utils.castView(view, R.id.t_bt, "field 'tBt'", LinearLayout.class);
    tBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ps_bt, "field 'psBt' and method 'onViewClicked'");
    target.psBt = Utils.castView(view, R.id.ps_bt, "field 'psBt'", LinearLayout.class);
    psBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_bt, "field 'voiceBt' and method 'onViewClicked'");
    target.voiceBt = Utils.castView(view, R.id.voice_bt, "field 'voiceBt'", LinearLayout.class);
    voiceBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_bt, "field 'pauseBt' and method 'onViewClicked'");
    target.pauseBt = Utils.castView(view, R.id.pause_bt, "field 'pauseBt'", LinearLayout.class);
    pauseBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", RelativeLayout.class);
    // The layout id bottom_sheet differs from the field name bottomNs. A change to either side
    // must keep both in step.
    target.bottomNs = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomNs'", NestedScrollView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.legendTv = Utils.findRequiredViewAsType(source, R.id.legend_tv, "field 'legendTv'", TextView.class);
    // cmPasstime and, further down, cmQPasstime are bound as Chronometer. Starting or stopping
    // them is left to the fragment.
    target.cmPasstime = Utils.findRequiredViewAsType(source, R.id.cm_passtime, "field 'cmPasstime'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.back_q_bt, "field 'backQBt' and method 'onViewClicked'");
    // backQBt is cast to ImageView, unlike the LinearLayout buttons above. If the layout changes
    // this widget's type, castView throws here.
    target.backQBt = Utils.castView(view, R.id.back_q_bt, "field 'backQBt'", ImageView.class);
    backQBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stateQTv = Utils.findRequiredViewAsType(source, R.id.state_q_tv, "field 'stateQTv'", TextView.class);
    target.legendQTv = Utils.findRequiredViewAsType(source, R.id.legend_q_tv, "field 'legendQTv'", TextView.class);
    target.speedQTv = Utils.findRequiredViewAsType(source, R.id.speed_q_tv, "field 'speedQTv'", TextView.class);
    target.cmQPasstime = Utils.findRequiredViewAsType(source, R.id.cm_q_passtime, "field 'cmQPasstime'", Chronometer.class);
    target.qbLl = Utils.findRequiredViewAsType(source, R.id.qb_ll, "field 'qbLl'", LinearLayout.class);
    target.speedingQTv = Utils.findRequiredViewAsType(source, R.id.speeding_q_tv, "field 'speedingQTv'", TextView.class);
    target.elevationQTv = Utils.findRequiredViewAsType(source, R.id.elevation_q_tv, "field 'elevationQTv'", TextView.class);
    target.bpRl = Utils.findRequiredViewAsType(source, R.id.bp_rl, "field 'bpRl'", RelativeLayout.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.timeTypeTv = Utils.findRequiredViewAsType(source, R.id.time_type_tv, "field 'timeTypeTv'", TextView.class);
    target.iconTypeRl = Utils.findRequiredViewAsType(source, R.id.icon_type_rl, "field 'iconTypeRl'", RelativeLayout.class);
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.title_type_tv, "field 'titleTypeTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.altitudeTv = Utils.findRequiredViewAsType(source, R.id.altitude_tv, "field 'altitudeTv'", TextView.class);
    target.dataTypeTv = Utils.findRequiredViewAsType(source, R.id.data_type_tv, "field 'dataTypeTv'", TextView.class);
    target.contentTypeTv = Utils.findRequiredViewAsType(source, R.id.content_type_tv, "field 'contentTypeTv'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    target.typePlayIv = Utils.findRequiredViewAsType(source, R.id.type_play_iv, "field 'typePlayIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.pauseLl = Utils.findRequiredViewAsType(source, R.id.pause_ll, "field 'pauseLl'", LinearLayout.class);
    target.bottomLll = Utils.findRequiredViewAsType(source, R.id.bottom_lll, "field 'bottomLll'", LinearLayout.class);
    // recoverBt and finishBt are plain TextViews that act as buttons through the listener attached
    // below.
    view = Utils.findRequiredView(source, R.id.recover_bt, "field 'recoverBt' and method 'onViewClicked'");
    target.recoverBt = Utils.castView(view, R.id.recover_bt, "field 'recoverBt'", TextView.class);
    recoverBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_bt, "field 'finishBt' and method 'onViewClicked'");
    target.finishBt = Utils.castView(view, R.id.finish_bt, "field 'finishBt'", TextView.class);
    finishBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_bt, "field 'upBt' and method 'onViewClicked'");
    // upBt is the last clickable view bound. The bindings that follow only fill fields on the
    // target.
    target.upBt = Utils.castView(view, R.id.up_bt, "field 'upBt'", ImageView.class);
    upBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.climboutTv = Utils.findRequiredViewAsType(source, R.id.climbout_tv, "field 'climboutTv'", TextView.class);
    target.declineTv = Utils.findRequiredViewAsType(source, R.id.decline_tv, "field 'declineTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleCv = Utils.findRequiredViewAsType(source, R.id.title_cv, "field 'titleCv'", CardView.class);
    // zbTv is the last field bound. unbind nulls exactly the same set of target fields that this
    // constructor fills.
    target.zbTv = Utils.findRequiredViewAsType(source, R.id.zb_tv, "field 'zbTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapExerciseFragment target = this.target;
    // A second call, or a call after a failed construction left target unset, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work is done, so a re-entrant or repeated unbind hits the
    // check above.
    this.target = null;

    // Nulling the view fields stops the fragment from holding the old view tree once its view is
    // gone. After this, any fragment code that reads these fields sees null.
    target.mapView = null;
    target.sportContent = null;
    target.gpsIv = null;
    target.jwdTv = null;
    target.gpsLl = null;
    target.backMapBt = null;
    target.startBt = null;
    target.mapSearchBt = null;
    target.mapSearchCv = null;
    target.toolBt = null;
    target.coverageBt = null;
    target.ovelayIcon = null;
    target.locationMapBt = null;
    target.backMapCv = null;
    target.toolCv = null;
    target.setBt = null;
    target.tBt = null;
    target.psBt = null;
    target.voiceBt = null;
    target.pauseBt = null;
    target.bottomLl = null;
    target.bottomNs = null;
    target.stateTv = null;
    target.speedTv = null;
    target.legendTv = null;
    target.cmPasstime = null;
    target.backQBt = null;
    target.stateQTv = null;
    target.legendQTv = null;
    target.speedQTv = null;
    target.cmQPasstime = null;
    target.qbLl = null;
    target.speedingQTv = null;
    target.elevationQTv = null;
    target.bpRl = null;
    target.typeIv = null;
    target.timeTypeTv = null;
    target.iconTypeRl = null;
    target.titleTypeTv = null;
    target.distanceTv = null;
    target.altitudeTv = null;
    target.dataTypeTv = null;
    target.contentTypeTv = null;
    target.typeLl = null;
    target.typePlayIv = null;
    target.titleRl = null;
    target.pauseLl = null;
    target.bottomLll = null;
    target.recoverBt = null;
    target.finishBt = null;
    target.upBt = null;
    target.climboutTv = null;
    target.declineTv = null;
    target.titleTv = null;
    target.titleCv = null;
    target.zbTv = null;

    // Each anonymous listener captures the target. Replacing it with null stops the views from
    // keeping the fragment reachable, and taps after unbind no longer reach onViewClicked.
    backMapBtView.setOnClickListener(null);
    backMapBtView = null;
    startBtView.setOnClickListener(null);
    startBtView = null;
    mapSearchBtView.setOnClickListener(null);
    mapSearchBtView = null;
    toolBtView.setOnClickListener(null);
    toolBtView = null;
    coverageBtView.setOnClickListener(null);
    coverageBtView = null;
    ovelayIconView.setOnClickListener(null);
    ovelayIconView = null;
    locationMapBtView.setOnClickListener(null);
    locationMapBtView = null;
    setBtView.setOnClickListener(null);
    setBtView = null;
    tBtView.setOnClickListener(null);
    tBtView = null;
    psBtView.setOnClickListener(null);
    psBtView = null;
    voiceBtView.setOnClickListener(null);
    voiceBtView = null;
    pauseBtView.setOnClickListener(null);
    pauseBtView = null;
    backQBtView.setOnClickListener(null);
    backQBtView = null;
    recoverBtView.setOnClickListener(null);
    recoverBtView = null;
    finishBtView.setOnClickListener(null);
    finishBtView = null;
    upBtView.setOnClickListener(null);
    // Every clickable view field saved by the constructor is cleared here, so this binding holds
    // no views once unbind returns.
    upBtView = null;
  }
}
