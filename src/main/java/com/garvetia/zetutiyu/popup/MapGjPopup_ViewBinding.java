/*
 * Fills MapGjPopup's five view fields from its content view by id, and sets them back to null on
 * unbind. Four of the views must be TextViews and set_bt must be a LinearLayout. A lookup with a
 * missing id or the wrong type throws an exception whose message includes the quoted field
 * description.
 */
package com.garvetia.zetutiyu.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class MapGjPopup_ViewBinding implements Unbinder {
    private MapGjPopup target;

    @UiThread
    public MapGjPopup_ViewBinding(MapGjPopup target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.dismissBt = Utils.findRequiredViewAsType(source, R.id.dismiss_bt, "field 'dismissBt'", TextView.class);
        target.saveBt = Utils.findRequiredViewAsType(source, R.id.save_bt, "field 'saveBt'", TextView.class);
        target.setBt = Utils.findRequiredViewAsType(source, R.id.set_bt, "field 'setBt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapGjPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind call throws
        // instead of running a second time.
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.dismissBt = null;
        target.saveBt = null;
        target.setBt = null;
    }
}
