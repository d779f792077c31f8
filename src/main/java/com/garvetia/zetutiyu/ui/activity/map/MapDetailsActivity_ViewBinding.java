/*
 * Binds the views of the map-details layout to MapDetailsActivity's fields and routes six
 * clickable views to the activity's single onViewClicked handler, and unbind undoes all of it. The
 * constructor looks up each id under one root view, casts it to the field's declared type and
 * stores it on the activity, so a missing id or a wrong widget type fails at binding time rather
 * than at first use. Each clickable view is also kept in a private field of this class, because
 * unbind needs it to detach the listener. Binding must happen on the UI thread once the layout
 * exists, and unbind works only once.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garvetia.zetutiyu.R;

public class MapDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MapDetailsActivity target;

  /**
   * Clickable views are held here rather than read back from the activity, because unbind nulls
   * the activity fields before it clears the listeners.
   */
  private View backMapView;

  private View shareView;

  private View bottomView;

  private View deleteView;

  private View bjView;

  private View kmlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * hold the layout, or the required lookups below throw.
   */
  @UiThread
  public MapDetailsActivity_ViewBinding(MapDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root that contains the layout ids. The source view is only searched and is not
   * stored.
   */
  @UiThread
  public MapDetailsActivity_ViewBinding(final MapDetailsActivity target, View source) {
    this.target = target;

    // The variable view is reused for each clickable element: found, cast for the field, saved for
    // unbind, then given a listener.
    View view;
    // findRequiredView throws if the id is absent. The quoted text only names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back_map_bt, "field 'backMapBt' and method 'onViewClicked'");
    target.backMapBt = Utils.castView(view, R.id.back_map_bt, "field 'backMapBt'", LinearLayout.class);
    backMapView = view;
    // DebouncingOnClickListener drops a rapid second tap that arrives before the first click has
    // finished dispatching, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the handler must tell
        // the buttons apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.backMapCv = Utils.findRequiredViewAsType(source, R.id.back_map_cv, "field 'backMapCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.share_bt, "field 'shareBt' and method 'onViewClicked'");
    target.shareBt = Utils.castView(view, R.id.share_bt, "field 'shareBt'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl' and method 'onViewClicked'");
    target.bottomLl = Utils.castView(view, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trackTv = Utils.findRequiredViewAsType(source, R.id.track_tv, "field 'trackTv'", TextView.class);
    target.trackNameTv = Utils.findRequiredViewAsType(source, R.id.track_name_tv, "field 'trackNameTv'", TextView.class);
    target.trackDateTv = Utils.findRequiredViewAsType(source, R.id.track_date_tv, "field 'trackDateTv'", TextView.class);
    target.trackTxImg = Utils.findRequiredViewAsType(source, R.id.track_tx_img, "field 'trackTxImg'", ImageView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.altitudeTv = Utils.findRequiredViewAsType(source, R.id.altitude_tv, "field 'altitudeTv'", TextView.class);
    target.upTv = Utils.findRequiredViewAsType(source, R.id.up_tv, "field 'upTv'", TextView.class);
    // mapView is only assigned here, and nothing in this binding starts or stops it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.lxCv = Utils.findRequiredViewAsType(source, R.id.lx_cv, "field 'lxCv'", CardView.class);
    target.trackBjTv = Utils.findRequiredViewAsType(source, R.id.track_bj_tv, "field 'trackBjTv'", TextView.class);
    target.gjTimeTv = Utils.findRequiredViewAsType(source, R.id.gj_time_tv, "field 'gjTimeTv'", TextView.class);
    target.gjSportsTv = Utils.findRequiredViewAsType(source, R.id.gj_sports_tv, "field 'gjSportsTv'", TextView.class);
    target.gjAltitudeTv = Utils.findRequiredViewAsType(source, R.id.gj_altitude_tv, "field 'gjAltitudeTv'", TextView.class);
    target.gjClimbTv = Utils.findRequiredViewAsType(source, R.id.gj_climb_tv, "field 'gjClimbTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_bt, "field 'deleteBt' and method 'onViewClicked'");
    target.deleteBt = Utils.castView(view, R.id.delete_bt, "field 'deleteBt'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bj_bt, "field 'bjBt' and method 'onViewClicked'");
    target.bjBt = Utils.castView(view, R.id.bj_bt, "field 'bjBt'", LinearLayout.class);
    bjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bjLl = Utils.findRequiredViewAsType(source, R.id.bj_ll, "field 'bjLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kml_bt, "field 'kmlBt' and method 'onViewClicked'");
    // kmlBt is cast to TextView, while the other clickable views are LinearLayouts. If the widget
    // type changes in the layout, this field type must change with it, or castView throws.
    target.kmlBt = Utils.castView(view, R.id.kml_bt, "field 'kmlBt'", TextView.class);
    kmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bsTv = Utils.findRequiredViewAsType(source, R.id.bs_tv, "field 'bsTv'", TextView.class);
    target.declineTv = Utils.findRequiredViewAsType(source, R.id.decline_tv, "field 'declineTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  /**
   * Clears the binding once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this reference marks the binding as spent and drops its hold on the activity.
    this.target = null;

    // Every activity field the constructor assigned is reset here, so the activity no longer
    // references the old views.
    target.backMapBt = null;
    target.backMapCv = null;
    target.shareBt = null;
    target.bottomLl = null;
    target.trackTv = null;
    target.trackNameTv = null;
    target.trackDateTv = null;
    target.trackTxImg = null;
    target.speedTv = null;
    target.timeTv = null;
    target.altitudeTv = null;
    target.upTv = null;
    target.mapView = null;
    target.lxCv = null;
    target.trackBjTv = null;
    target.gjTimeTv = null;
    target.gjSportsTv = null;
    target.gjAltitudeTv = null;
    target.gjClimbTv = null;
    target.deleteBt = null;
    target.bjBt = null;
    target.bjLl = null;
    target.kmlBt = null;
    target.bsTv = null;
    target.declineTv = null;
    target.typeNameTv = null;
    target.titleTv = null;

    // Each anonymous listener captures the activity, so removing the listeners keeps any view that
    // outlives the screen from holding the activity reachable.
    backMapView.setOnClickListener(null);
    backMapView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    bjView.setOnClickListener(null);
    bjView = null;
    kmlView.setOnClickListener(null);
    kmlView = null;
  }
}
