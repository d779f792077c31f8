/*
 * Assigns ExigencePopup's title, content and set-button fields from views found by id in the
 * popup's content view, and clears them again on unbind. Each lookup throws, naming the field, if
 * its id is missing or the view is not a TextView. Unbind may be called only once, because a
 * second call finds the target cleared and throws.
 */
package com.garvetia.zetutiyu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ExigencePopup_ViewBinding implements Unbinder {
    private ExigencePopup target;

    @UiThread
    public ExigencePopup_ViewBinding(ExigencePopup target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.setBt = Utils.findRequiredViewAsType(source, R.id.set_bt, "field 'setBt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExigencePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.setBt = null;
    }
}
