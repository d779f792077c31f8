/*
 * Connects ApplyPopup's three view fields to views found by id in the popup's content view, and
 * disconnects them later. The constructor looks up and assigns each view, and unbind sets the
 * fields back to null so the popup no longer holds the views.
 */
package com.garvetia.zetutiyu.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ApplyPopup_ViewBinding implements Unbinder {
    private ApplyPopup target;

    @UiThread
    public ApplyPopup_ViewBinding(ApplyPopup target, View source) {
        this.target = target;

        // Each lookup throws an exception carrying the quoted field description if the id is
        // missing from the layout or the view has another type.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.ydBt = Utils.findRequiredViewAsType(source, R.id.yd_bt, "field 'ydBt'", Button.class);
        target.closeBt = Utils.findRequiredViewAsType(source, R.id.close_bt, "field 'closeBt'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyPopup target = this.target;
        // A second unbind call throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.ydBt = null;
        target.closeBt = null;
    }
}
