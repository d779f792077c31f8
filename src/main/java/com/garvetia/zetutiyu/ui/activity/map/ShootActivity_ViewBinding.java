/*
 * Binds ShootActivity's camera view and record control by id from a root view, which is the
 * window's decor view by default; no click listeners are set. unbind nulls both fields once and
 * throws if called again.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.VideoControlView;

public class ShootActivity_ViewBinding implements Unbinder {
  private ShootActivity target;

  @UiThread
  public ShootActivity_ViewBinding(ShootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShootActivity_ViewBinding(ShootActivity target, View source) {
    this.target = target;

    target.psCv = Utils.findRequiredViewAsType(source, R.id.ps_cv, "field 'psCv'", CameraView.class);
    target.videoBt = Utils.findRequiredViewAsType(source, R.id.video_bt, "field 'videoBt'", VideoControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShootActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psCv = null;
    target.videoBt = null;
  }
}
