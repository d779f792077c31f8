/*
 * Binds ForgetActivity's annotated fields to views in its layout and attaches click listeners that
 * send the back, share icon, code and submit buttons to onViewClicked. Every lookup is required,
 * so the constructor fails on any missing id and must run once the content view exists. unbind
 * clears every field and listener and throws if called again.
 */
package com.garvetia.zetutiyu.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener later.
     */
    private View backView;
    private View rightIconView;
    private View codeView;
    private View submitView;

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        // Uses the decor view as the root, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and the method, so a missing view produces a
        // readable error.
        view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
        target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
        backView = view;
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
        view = Utils.findRequiredView(source, R.id.code_bt, "field 'codeBt' and method 'onViewClicked'");
        target.codeBt = Utils.castView(view, R.id.code_bt, "field 'codeBt'", Button.class);
        codeView = view;
        // Debouncing drops quick repeat taps, so a double tap on code_bt does not restart the
        // countdown or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rightTextBt = Utils.findRequiredViewAsType(source, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        // submit_bt has no field in ForgetActivity, only the click handler, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetActivity target = this.target;
        // target is nulled on the first call, so calling unbind twice throws instead of clearing
        // fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBt = null;
        target.titleTv = null;
        target.rightIconBt = null;
        target.codeBt = null;
        target.rightTextBt = null;
        target.titleRl = null;
        target.phoneEt = null;
        target.codeEt = null;
        target.passwordEt = null;

        // Detaching the listeners drops their reference to the activity once it is gone.
        backView.setOnClickListener(null);
        backView = null;
        rightIconView.setOnClickListener(null);
        rightIconView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
