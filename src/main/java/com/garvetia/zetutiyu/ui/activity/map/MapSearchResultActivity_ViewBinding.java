/*
 * Connects the MapSearchResultActivity layout to its fields: the back frame, search box, top-right
 * view, tab layout and view pager. Clicks on the back frame and the top-right view go to the
 * activity's onViewClicked. Those two views are also kept here so unbind can remove their
 * listeners. unbind clears everything and throws if it is called again.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.HackyViewPager;

public class MapSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which makes a repeated unbind throw.
     */
    private MapSearchResultActivity target;
    /**
     * The two clickable views, kept only so their listeners can be removed in unbind.
     */
    private View flBackView;
    private View tvTopRightView;

    @UiThread
    public MapSearchResultActivity_ViewBinding(MapSearchResultActivity mapSearchResultActivity) {
        // Searches from the window's decor view, so setContentView must have run before this
        // constructor.
        this(mapSearchResultActivity, mapSearchResultActivity.getWindow().getDecorView());
    }

    @UiThread
    public MapSearchResultActivity_ViewBinding(final MapSearchResultActivity mapSearchResultActivity, View view) {
        this.target = mapSearchResultActivity;
        // Throws if fl_back is missing from the layout; the string names the field and method in
        // that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
        mapSearchResultActivity.flBack = Utils.castView(findRequiredView, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        this.flBackView = findRequiredView;
        // Debounced clicks go to onViewClicked, which uses the id to choose between finishing the
        // activity and refreshing the search.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mapSearchResultActivity.onViewClicked(view);
            }
        });
        // Checked lookups: a missing id or a view of the wrong class fails here, during binding.
        mapSearchResultActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        mapSearchResultActivity.tvTopRight = Utils.castView(findRequiredView2, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        this.tvTopRightView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mapSearchResultActivity.onViewClicked(view);
            }
        });
        // The tab layout and pager are bound with their concrete library and widget classes, since
        // the activity calls their own methods.
        mapSearchResultActivity.tl1 = Utils.findRequiredViewAsType(view, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
        mapSearchResultActivity.hackVp = Utils.findRequiredViewAsType(view, R.id.hack_vp, "field 'hackVp'", HackyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling it, so one instance is checked and cleared.
        MapSearchResultActivity mapSearchResultActivity = this.target;
        if (mapSearchResultActivity != null) {
            this.target = null;
            mapSearchResultActivity.flBack = null;
            mapSearchResultActivity.etContent = null;
            mapSearchResultActivity.tvTopRight = null;
            mapSearchResultActivity.tl1 = null;
            mapSearchResultActivity.hackVp = null;
            // Removing the listeners after the fields are cleared keeps the views from calling
            // back into the activity.
            this.flBackView.setOnClickListener(null);
            this.flBackView = null;
            this.tvTopRightView.setOnClickListener(null);
            this.tvTopRightView = null;
            return;
        }
        // Reached only on a second unbind call, or when target was never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
