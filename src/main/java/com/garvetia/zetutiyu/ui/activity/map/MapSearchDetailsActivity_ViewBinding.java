/*
 * Connects the views of the MapSearchDetailsActivity layout to that activity's fields, and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up every view once by
 * id under a root view. Views that only display data are cast and stored. Each of the four
 * clickable views (back, locate, kml, add) also gets a click listener, and its reference is kept
 * here so unbind can remove the listener later. unbind reverses all of this and can succeed only
 * once for each binding.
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

public class MapSearchDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how unbind detects a
     * second call.
     */
    private MapSearchDetailsActivity target;
    /**
     * References to the four clickable views, kept only so unbind can remove their listeners after
     * the activity's own fields have been set to null.
     */
    private View backMapView;
    private View locationMapView;
    private View kmlView;
    private View addView;

    @UiThread
    public MapSearchDetailsActivity_ViewBinding(MapSearchDetailsActivity mapSearchDetailsActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(mapSearchDetailsActivity, mapSearchDetailsActivity.getWindow().getDecorView());
    }

    @UiThread
    public MapSearchDetailsActivity_ViewBinding(final MapSearchDetailsActivity mapSearchDetailsActivity, View view) {
        this.target = mapSearchDetailsActivity;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method and appears in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.back_map_bt, "field 'backMapBt' and method 'onViewClicked'");
        mapSearchDetailsActivity.backMapBt = Utils.castView(findRequiredView, R.id.back_map_bt, "field 'backMapBt'", LinearLayout.class);
        this.backMapView = findRequiredView;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // decides what to do by checking the view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mapSearchDetailsActivity.onViewClicked(view);
            }
        });
        // findRequiredViewAsType combines the lookup with a checked cast, so a layout view of the
        // wrong class fails here instead of later in the activity.
        mapSearchDetailsActivity.backMapCv = Utils.findRequiredViewAsType(view, R.id.back_map_cv, "field 'backMapCv'", CardView.class);
        mapSearchDetailsActivity.typeNameTv = Utils.findRequiredViewAsType(view, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        mapSearchDetailsActivity.trackTv = Utils.findRequiredViewAsType(view, R.id.track_tv, "field 'trackTv'", TextView.class);
        mapSearchDetailsActivity.trackNameTv = Utils.findRequiredViewAsType(view, R.id.track_name_tv, "field 'trackNameTv'", TextView.class);
        mapSearchDetailsActivity.trackDateTv = Utils.findRequiredViewAsType(view, R.id.track_date_tv, "field 'trackDateTv'", TextView.class);
        mapSearchDetailsActivity.trackTxImg = Utils.findRequiredViewAsType(view, R.id.track_tx_img, "field 'trackTxImg'", ImageView.class);
        mapSearchDetailsActivity.speedTv = Utils.findRequiredViewAsType(view, R.id.speed_tv, "field 'speedTv'", TextView.class);
        mapSearchDetailsActivity.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        mapSearchDetailsActivity.altitudeqTv = Utils.findRequiredViewAsType(view, R.id.altitudeq_tv, "field 'altitudeqTv'", TextView.class);
        mapSearchDetailsActivity.upTv = Utils.findRequiredViewAsType(view, R.id.up_tv, "field 'upTv'", TextView.class);
        mapSearchDetailsActivity.declineTv = Utils.findRequiredViewAsType(view, R.id.decline_tv, "field 'declineTv'", TextView.class);
        mapSearchDetailsActivity.bsTv = Utils.findRequiredViewAsType(view, R.id.bs_tv, "field 'bsTv'", TextView.class);
        mapSearchDetailsActivity.lxCv = Utils.findRequiredViewAsType(view, R.id.lx_cv, "field 'lxCv'", CardView.class);
        // The locate button follows the same pattern as the back button: it is stored as a
        // LinearLayout, kept for unbind, and routed to onViewClicked.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.location_map_bt, "field 'locationMapBt' and method 'onViewClicked'");
        mapSearchDetailsActivity.locationMapBt = Utils.castView(findRequiredView2, R.id.location_map_bt, "field 'locationMapBt'", LinearLayout.class);
        this.locationMapView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mapSearchDetailsActivity.onViewClicked(view);
            }
        });
        mapSearchDetailsActivity.typeIv = Utils.findRequiredViewAsType(view, R.id.type_iv, "field 'typeIv'", ImageView.class);
        mapSearchDetailsActivity.typePlayIv = Utils.findRequiredViewAsType(view, R.id.type_play_iv, "field 'typePlayIv'", ImageView.class);
        mapSearchDetailsActivity.timeTypeTv = Utils.findRequiredViewAsType(view, R.id.time_type_tv, "field 'timeTypeTv'", TextView.class);
        mapSearchDetailsActivity.iconTypeRl = Utils.findRequiredViewAsType(view, R.id.icon_type_rl, "field 'iconTypeRl'", RelativeLayout.class);
        mapSearchDetailsActivity.titleTypeTv = Utils.findRequiredViewAsType(view, R.id.title_type_tv, "field 'titleTypeTv'", TextView.class);
        mapSearchDetailsActivity.distanceTv = Utils.findRequiredViewAsType(view, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        mapSearchDetailsActivity.altitudeTv = Utils.findRequiredViewAsType(view, R.id.altitude_tv, "field 'altitudeTv'", TextView.class);
        mapSearchDetailsActivity.dataTypeTv = Utils.findRequiredViewAsType(view, R.id.data_type_tv, "field 'dataTypeTv'", TextView.class);
        mapSearchDetailsActivity.contentTypeTv = Utils.findRequiredViewAsType(view, R.id.content_type_tv, "field 'contentTypeTv'", TextView.class);
        mapSearchDetailsActivity.typeLl = Utils.findRequiredViewAsType(view, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
        // Unlike the first two buttons, the kml and add buttons are bound as TextView, so the
        // layout must declare them as TextView or a subclass.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.kml_bt, "field 'kmlBt' and method 'onViewClicked'");
        mapSearchDetailsActivity.kmlBt = Utils.castView(findRequiredView3, R.id.kml_bt, "field 'kmlBt'", TextView.class);
        this.kmlView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mapSearchDetailsActivity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.add_bt, "field 'addBt' and method 'onViewClicked'");
        mapSearchDetailsActivity.addBt = Utils.castView(findRequiredView4, R.id.add_bt, "field 'addBt'", TextView.class);
        this.addView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mapSearchDetailsActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local variable so the check and the field clearing below both work
        // on the same instance.
        MapSearchDetailsActivity mapSearchDetailsActivity = this.target;
        if (mapSearchDetailsActivity != null) {
            // Setting target to null first means a second unbind call takes the throwing path
            // below instead of clearing again.
            this.target = null;
            mapSearchDetailsActivity.backMapBt = null;
            mapSearchDetailsActivity.backMapCv = null;
            mapSearchDetailsActivity.typeNameTv = null;
            mapSearchDetailsActivity.trackTv = null;
            mapSearchDetailsActivity.trackNameTv = null;
            mapSearchDetailsActivity.trackDateTv = null;
            mapSearchDetailsActivity.trackTxImg = null;
            mapSearchDetailsActivity.speedTv = null;
            mapSearchDetailsActivity.timeTv = null;
            mapSearchDetailsActivity.altitudeqTv = null;
            mapSearchDetailsActivity.upTv = null;
            mapSearchDetailsActivity.declineTv = null;
            mapSearchDetailsActivity.bsTv = null;
            mapSearchDetailsActivity.lxCv = null;
            mapSearchDetailsActivity.locationMapBt = null;
            mapSearchDetailsActivity.typeIv = null;
            mapSearchDetailsActivity.typePlayIv = null;
            mapSearchDetailsActivity.timeTypeTv = null;
            mapSearchDetailsActivity.iconTypeRl = null;
            mapSearchDetailsActivity.titleTypeTv = null;
            mapSearchDetailsActivity.distanceTv = null;
            mapSearchDetailsActivity.altitudeTv = null;
            mapSearchDetailsActivity.dataTypeTv = null;
            mapSearchDetailsActivity.contentTypeTv = null;
            mapSearchDetailsActivity.typeLl = null;
            mapSearchDetailsActivity.kmlBt = null;
            mapSearchDetailsActivity.addBt = null;
            // Removing the listeners stops the views from holding callbacks into the activity
            // after its fields have been cleared.
            this.backMapView.setOnClickListener(null);
            this.backMapView = null;
            this.locationMapView.setOnClickListener(null);
            this.locationMapView = null;
            this.kmlView.setOnClickListener(null);
            this.kmlView = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            return;
        }
        // Reached only when unbind has already run, or when target was never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
