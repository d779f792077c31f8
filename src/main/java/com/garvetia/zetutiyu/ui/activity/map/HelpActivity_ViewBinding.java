/*
 * Binds the help screen's title bar, coordinate text and help button to HelpActivity and routes
 * taps on the back and help buttons to its onViewClicked. Views are looked up by id under a root
 * view and cast to each field's type, and a mismatch at either step fails with a message naming
 * the field. The two clicked views are held so unbind can remove their listeners.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewBackBt;

  private View viewHelpBt;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Starts the search at the decor view so the whole window's layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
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
    target.rightTextBt = Utils.findRequiredViewAsType(source, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    target.rightIconBt = Utils.findRequiredViewAsType(source, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.latlogTv = Utils.findRequiredViewAsType(source, R.id.latlog_tv, "field 'latlogTv'", TextView.class);
    // This is the activity's own help button, which opens the popup; the popup's confirm button is
    // a separate view wired in HelpActivity.
    view = Utils.findRequiredView(source, R.id.help_bt, "field 'helpBt' and method 'onViewClicked'");
    target.helpBt = Utils.castView(view, R.id.help_bt, "field 'helpBt'", Button.class);
    viewHelpBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a repeated call throw, and the fields are nulled before the
   * listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;
    target.latlogTv = null;
    target.helpBt = null;

    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
    viewHelpBt.setOnClickListener(null);
    viewHelpBt = null;
  }
}
