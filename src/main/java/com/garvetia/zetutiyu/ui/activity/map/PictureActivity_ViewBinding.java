/*
 * Connects PictureActivity's preview image and its cancel and confirm buttons to the layout, and
 * sends both button clicks to onViewClicked. The constructor looks up and type-checks each id
 * under the source view; unbind nulls the three fields and detaches both listeners. The cancel and
 * confirm views are kept here only so that unbind can remove their listeners.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

/**
 * @Description: Butterknife生成的代码
 */

public class PictureActivity_ViewBinding implements Unbinder {
    private PictureActivity target;
    private View cancelView;
    private View notarizeView;

    @UiThread
    public PictureActivity_ViewBinding(PictureActivity target) {
        // Searches from the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureActivity_ViewBinding(final PictureActivity target, View source) {
        this.target = target;

        View view;
        // The preview has no click handler, so it is fetched directly as an ImageView;
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.pictureIv = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'pictureIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onViewClicked'");
        target.cancelBt = Utils.castView(view, R.id.cancel_bt, "field 'cancelBt'", ImageView.class);
        cancelView = view;
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks, so confirm cannot start VoiceActivity twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.notarize_bt, "field 'notarizeBt' and method 'onViewClicked'");
        target.notarizeBt = Utils.castView(view, R.id.notarize_bt, "field 'notarizeBt'", ImageView.class);
        notarizeView = view;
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
        PictureActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pictureIv = null;
        target.cancelBt = null;
        target.notarizeBt = null;

        // Detaching the listeners releases the anonymous listeners, which hold the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        notarizeView.setOnClickListener(null);
        notarizeView = null;
    }
}
