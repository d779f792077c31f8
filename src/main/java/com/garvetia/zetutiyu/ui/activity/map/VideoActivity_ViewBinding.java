/*
 * Binds VideoActivity's player and its cancel and confirm buttons by id from a root view, which is
 * the window's decor view by default. Debounced clicks on both buttons go to target.onViewClicked.
 * unbind nulls the three fields and detaches both listeners, and it may be called only once.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.garvetia.zetutiyu.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewCancelBt;

  private View viewNotarizeBt;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // The player has no listener, so it is bound by type only; a view of another class at this id
    // fails here.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onViewClicked'");
    target.cancelBt = Utils.castView(view, R.id.cancel_bt, "field 'cancelBt'", ImageView.class);
    viewCancelBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notarize_bt, "field 'notarizeBt' and method 'onViewClicked'");
    target.notarizeBt = Utils.castView(view, R.id.notarize_bt, "field 'notarizeBt'", ImageView.class);
    viewNotarizeBt = view;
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
    VideoActivity target = this.target;
    // Throws on a repeat call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.cancelBt = null;
    target.notarizeBt = null;

    // The views were saved separately so that their listeners, which capture the activity, can be
    // removed after the fields are nulled.
    viewCancelBt.setOnClickListener(null);
    viewCancelBt = null;
    viewNotarizeBt.setOnClickListener(null);
    viewNotarizeBt = null;
  }
}
