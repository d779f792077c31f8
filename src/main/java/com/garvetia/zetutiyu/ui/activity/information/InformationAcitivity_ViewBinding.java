/*
 * Connects InformationAcitivity's annotated fields to views in its layout and routes taps on the
 * back and share icons to onViewClicked. The constructor must run after the activity's content
 * view is set, since every lookup is required and fails when the id is missing. unbind reverses
 * all of it and may run only once.
 */
package com.garvetia.zetutiyu.ui.activity.information;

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
import com.tencent.smtt.sdk.WebView;

public class InformationAcitivity_ViewBinding implements Unbinder {
    private InformationAcitivity target;

    /**
     * Kept only so unbind can detach the click listeners installed below.
     */
    private View backView;
    private View rightIconView;

    @UiThread
    public InformationAcitivity_ViewBinding(InformationAcitivity target) {
        // Looks views up from the window's decor view, which holds the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationAcitivity_ViewBinding(final InformationAcitivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
        target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
        backView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_icon_bt, "field 'rightIconBt' and method 'onViewClicked'");
        target.rightIconBt = Utils.castView(view, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
        rightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wv = Utils.findRequiredViewAsType(source, R.id.x5_wv, "field 'wv'", WebView.class);
        target.rightTextBt = Utils.findRequiredViewAsType(source, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.wvLl = Utils.findRequiredViewAsType(source, R.id.wv_ll, "field 'wvLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationAcitivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBt = null;
        target.titleTv = null;
        target.rightIconBt = null;
        target.wv = null;
        target.rightTextBt = null;
        target.titleRl = null;
        target.wvLl = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        rightIconView.setOnClickListener(null);
        rightIconView = null;
    }
}
