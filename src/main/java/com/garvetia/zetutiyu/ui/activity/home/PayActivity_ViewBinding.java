/*
 * Connects PayActivity's annotated view fields to views found by id and sends clicks on back_bt,
 * right_text_bt, right_icon_bt and pay_bt to onViewClicked(View). The one-argument constructor
 * searches the activity's decor view; the two-argument one accepts any root. unbind clears the
 * fields and listeners again and can run only once.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.view.View;
import android.widget.Button;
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

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, so that a second unbind call can be detected.
     */
    private PayActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View viewBackBt;
    private View viewRightIconBt;
    private View viewRightTextBt;
    private View viewPayBt;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Needs the activity's content view to be set already, because every lookup searches the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // the declared type. Both use the description string to name the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
        target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
        viewBackBt = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // moved on from the first, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // titleTv, titleRl and payRl get no listener, only the lookup and type check.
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
        view = Utils.findRequiredView(source, R.id.right_icon_bt, "field 'rightIconBt' and method 'onViewClicked'");
        target.rightIconBt = Utils.castView(view, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
        viewRightIconBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_bt, "field 'payBt' and method 'onViewClicked'");
        target.payBt = Utils.castView(view, R.id.pay_bt, "field 'payBt'", Button.class);
        viewPayBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // Clearing target first makes a second call throw instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBt = null;
        target.titleTv = null;
        target.rightTextBt = null;
        target.rightIconBt = null;
        target.titleRl = null;
        target.payBt = null;
        target.payRl = null;

        // Listeners are removed through the kept view references, because the target's own fields
        // are already null and each listener holds the target.
        viewBackBt.setOnClickListener(null);
        viewBackBt = null;
        viewRightTextBt.setOnClickListener(null);
        viewRightTextBt = null;
        viewRightIconBt.setOnClickListener(null);
        viewRightIconBt = null;
        viewPayBt.setOnClickListener(null);
        viewPayBt = null;
    }
}
