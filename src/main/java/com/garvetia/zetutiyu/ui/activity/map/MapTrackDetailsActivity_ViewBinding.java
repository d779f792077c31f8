/*
 * Connects the MapTrackDetailsActivity layout to its fields: the title bar, view pager, bitmap
 * picker and text views. Only the back button gets a click listener, which calls the activity's
 * onViewClicked. The back button is also kept here so unbind can detach that listener. unbind
 * clears all fields and throws if it is called twice.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.BitmapScrollPicker;
import com.garvetia.zetutiyu.widget.HackyViewPager;

public class MapTrackDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null marks the binding as already
     * cleared.
     */
    private MapTrackDetailsActivity target;
    /**
     * The back button, kept only so unbind can remove its click listener.
     */
    private View backView;

    @UiThread
    public MapTrackDetailsActivity_ViewBinding(MapTrackDetailsActivity mapTrackDetailsActivity) {
        // Looks up views under the window's decor view, so the layout must already be inflated
        // into the window.
        this(mapTrackDetailsActivity, mapTrackDetailsActivity.getWindow().getDecorView());
    }

    @UiThread
    public MapTrackDetailsActivity_ViewBinding(final MapTrackDetailsActivity mapTrackDetailsActivity, View view) {
        this.target = mapTrackDetailsActivity;
        // A missing back_bt id throws here, and the description string is used in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
        mapTrackDetailsActivity.backBt = Utils.castView(findRequiredView, R.id.back_bt, "field 'backBt'", ImageView.class);
        this.backView = findRequiredView;
        // Debounced clicks on the back button go to onViewClicked, which finishes the activity.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mapTrackDetailsActivity.onViewClicked(view);
            }
        });
        // Each checked lookup fails during binding if the id is missing or the view has a
        // different class, such as a pager that is not a HackyViewPager.
        mapTrackDetailsActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        mapTrackDetailsActivity.titleRl = Utils.findRequiredViewAsType(view, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        mapTrackDetailsActivity.detaulsHv = Utils.findRequiredViewAsType(view, R.id.detauls_hv, "field 'detaulsHv'", HackyViewPager.class);
        mapTrackDetailsActivity.titleLl = Utils.findRequiredViewAsType(view, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        mapTrackDetailsActivity.detailsBsp = Utils.findRequiredViewAsType(view, R.id.details_bsp, "field 'detailsBsp'", BitmapScrollPicker.class);
        mapTrackDetailsActivity.detailsRl = Utils.findRequiredViewAsType(view, R.id.details_rl, "field 'detailsRl'", RelativeLayout.class);
        mapTrackDetailsActivity.contentTv = Utils.findRequiredViewAsType(view, R.id.content_tv, "field 'contentTv'", TextView.class);
        mapTrackDetailsActivity.detailsTitle = Utils.findRequiredViewAsType(view, R.id.details_title, "field 'detailsTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local so the null check and the clearing use one instance.
        MapTrackDetailsActivity mapTrackDetailsActivity = this.target;
        if (mapTrackDetailsActivity != null) {
            this.target = null;
            mapTrackDetailsActivity.backBt = null;
            mapTrackDetailsActivity.titleTv = null;
            mapTrackDetailsActivity.titleRl = null;
            mapTrackDetailsActivity.detaulsHv = null;
            mapTrackDetailsActivity.titleLl = null;
            mapTrackDetailsActivity.detailsBsp = null;
            mapTrackDetailsActivity.detailsRl = null;
            mapTrackDetailsActivity.contentTv = null;
            mapTrackDetailsActivity.detailsTitle = null;
            // The listener is removed last, after the activity's references are cleared, so the
            // view no longer calls into the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        // Reached only when unbind runs again after a successful call, or when target was never
        // set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
