/*
 * Connects OverlayTrackActivity's annotated fields to its layout, including the SmartRefreshLayout
 * that drives paging, and sends clicks on the back and confirm buttons to onViewClicked. The
 * constructor looks up and type-checks every id under the source view before the activity uses any
 * field; unbind nulls all seven fields and removes both click listeners. The two clickable views
 * are also kept here only so that unbind can reach them.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description: Butterknife生成的代码
 */

public class OverlayTrackActivity_ViewBinding implements Unbinder {
    private OverlayTrackActivity target;
    private View backView;
    private View rightTextView;

    @UiThread
    public OverlayTrackActivity_ViewBinding(OverlayTrackActivity target) {
        // Searches from the window's decor view, which requires the activity's content view to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverlayTrackActivity_ViewBinding(final OverlayTrackActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with a message naming both the field and the
        // click method that need it.
        view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
        target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
        backView = view;
        // Debounced, so a second click that arrives before the main thread re-enables clicks is
        // dropped and confirm cannot start a second round of downloads from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text_bt, "field 'rightTextBt' and method 'onViewClicked'");
        target.rightTextBt = Utils.castView(view, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.overlayRl = Utils.findRequiredViewAsType(source, R.id.overlay_rl, "field 'overlayRl'", RecyclerView.class);
        // The refresh layout has to be bound here, because initViewAndData attaches the refresh
        // and load-more listeners to it.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverlayTrackActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBt = null;
        target.titleTv = null;
        target.rightTextBt = null;
        target.rightIconBt = null;
        target.titleRl = null;
        target.overlayRl = null;
        target.srl = null;

        // Removing the listeners releases the anonymous listeners, and those hold the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
