/*
 * Binds TrackActivity's title bar and four route text fields by id from a root view, which is the
 * window's decor view by default. It attaches debounced click listeners to the back button, the
 * confirm text and the type field, and each one forwards the clicked view to target.onViewClicked.
 * unbind runs once: it nulls all nine view fields, removes the three listeners, and throws if the
 * bindings are already cleared.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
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

public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  /**
   * The three views that carry listeners are also held here, so unbind can remove those listeners
   * after the activity's fields have been nulled.
   */
  private View viewBackBt;

  private View viewRightTextBt;

  private View viewTrackTypeEt;

  @UiThread
  public TrackActivity_ViewBinding(TrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in the message instead of leaving the field null,
    // so the layout must define every bound id.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    viewBackBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.trackNameEt = Utils.findRequiredViewAsType(source, R.id.track_name_et, "field 'trackNameEt'", EditText.class);
    // The type field gets a click listener like the two buttons, so taps on it also reach
    // onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.track_type_et, "field 'trackTypeEt' and method 'onViewClicked'");
    target.trackTypeEt = Utils.castView(view, R.id.track_type_et, "field 'trackTypeEt'", EditText.class);
    viewTrackTypeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.trackOriginEt = Utils.findRequiredViewAsType(source, R.id.track_origin_et, "field 'trackOriginEt'", EditText.class);
    target.trackTerminusEt = Utils.findRequiredViewAsType(source, R.id.track_terminus_et, "field 'trackTerminusEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackActivity target = this.target;
    // A second unbind finds target null and throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;
    target.trackNameEt = null;
    target.trackTypeEt = null;
    target.trackOriginEt = null;
    target.trackTerminusEt = null;

    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
    viewRightTextBt.setOnClickListener(null);
    viewRightTextBt = null;
    // Clearing the listeners drops their captured final target, so these views stop referencing
    // the activity.
    viewTrackTypeEt.setOnClickListener(null);
    viewTrackTypeEt = null;
  }
}
