/*
 * Wires ShareActivity's layout into the activity's fields. The constructor looks up eighteen
 * required views by id from a root view and stores them on the target. Clicks on the back and
 * share buttons go to target.onViewClicked. unbind reverses this once: it nulls every field and
 * detaches both click listeners, and a second call throws.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a null value also marks the bindings as already
   * cleared.
   */
  private ShareActivity target;

  /**
   * Kept apart from target.backBt so that unbind can still reach the view to remove its listener
   * after the activity field has been nulled.
   */
  private View viewBackBt;

  /**
   * Held for the same reason as viewBackBt, so the share button's listener can be detached in
   * unbind.
   */
  private View viewShareBt;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present somewhere
    // in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws with this description string in its message
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    viewBackBt = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener go through findRequiredViewAsType, which checks the view's
    // class as well as its presence.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTextBt = Utils.findRequiredViewAsType(source, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.shareBg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'shareBg'", ImageView.class);
    target.trackTxImg = Utils.findRequiredViewAsType(source, R.id.track_tx_img, "field 'trackTxImg'", ImageView.class);
    target.trackNameTv = Utils.findRequiredViewAsType(source, R.id.track_name_tv, "field 'trackNameTv'", TextView.class);
    target.trackDateTv = Utils.findRequiredViewAsType(source, R.id.track_date_tv, "field 'trackDateTv'", TextView.class);
    target.trackLogoImg = Utils.findRequiredViewAsType(source, R.id.track_logo_img, "field 'trackLogoImg'", ImageView.class);
    target.shareTypeTv = Utils.findRequiredViewAsType(source, R.id.share_type_tv, "field 'shareTypeTv'", TextView.class);
    target.shareSpeeTv = Utils.findRequiredViewAsType(source, R.id.share_spee_tv, "field 'shareSpeeTv'", TextView.class);
    target.speed1Tv = Utils.findRequiredViewAsType(source, R.id.speed1_tv, "field 'speed1Tv'", TextView.class);
    target.speed2Tv = Utils.findRequiredViewAsType(source, R.id.speed2_tv, "field 'speed2Tv'", TextView.class);
    target.shareCodeIv = Utils.findRequiredViewAsType(source, R.id.share_code_iv, "field 'shareCodeIv'", ImageView.class);
    target.shareRl = Utils.findRequiredViewAsType(source, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    // Both listeners call the same target.onViewClicked with the clicked view, so telling back
    // from share has to happen there, from the view passed in.
    view = Utils.findRequiredView(source, R.id.share_bt, "field 'shareBt' and method 'onViewClicked'");
    target.shareBt = Utils.castView(view, R.id.share_bt, "field 'shareBt'", Button.class);
    viewShareBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageCv = Utils.findRequiredViewAsType(source, R.id.image_cv, "field 'imageCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Reading target into a local first means a second unbind fails here, before any null field
    // below is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;
    target.shareBg = null;
    target.trackTxImg = null;
    target.trackNameTv = null;
    target.trackDateTv = null;
    target.trackLogoImg = null;
    target.shareTypeTv = null;
    target.shareSpeeTv = null;
    target.speed1Tv = null;
    target.speed2Tv = null;
    target.shareCodeIv = null;
    target.shareRl = null;
    target.shareBt = null;
    target.imageCv = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
    viewShareBt.setOnClickListener(null);
    viewShareBt = null;
  }
}
