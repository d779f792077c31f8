/*
 * Assigns VoicePopup's two TextViews from its content view by id and nulls them on unbind. A
 * missing or mistyped view throws with the quoted field name, and a second unbind throws because
 * the target has already been cleared.
 */
package com.garvetia.zetutiyu.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class VoicePopup_ViewBinding implements Unbinder {
    private VoicePopup target;

    @UiThread
    public VoicePopup_ViewBinding(VoicePopup target, View source) {
        this.target = target;

        target.jsTv = Utils.findRequiredViewAsType(source, R.id.js_tv, "field 'jsTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoicePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jsTv = null;
        target.timeTv = null;
    }
}
