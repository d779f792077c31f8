/*
 * Binds the details screen's title bar, pager, icon strip and text views to DetailsActivity and
 * sends taps on the back and delete buttons to its onViewClicked. Each view is found by id under a
 * root view and cast to its field's type. If the id is absent or the type differs, binding fails
 * with a message that names the field. The two clicked views are kept so unbind can detach their
 * listeners after clearing the fields.
 */
package com.garvetia.zetutiyu.ui.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.BitmapScrollPicker;
import com.garvetia.zetutiyu.widget.HackyViewPager;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View viewBackBt;

  private View viewDeleteBt;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    viewBackBt = view;
    // Both buttons pass the tapped view to the same handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_bt, "field 'deleteBt' and method 'onViewClicked'");
    target.deleteBt = Utils.castView(view, R.id.delete_bt, "field 'deleteBt'", ImageView.class);
    viewDeleteBt = view;
    // DebouncingOnClickListener drops a tap that arrives before its posted reset from the previous
    // tap, so a quick double tap on delete runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.detaulsHv = Utils.findRequiredViewAsType(source, R.id.detauls_hv, "field 'detaulsHv'", HackyViewPager.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.detailsBsp = Utils.findRequiredViewAsType(source, R.id.details_bsp, "field 'detailsBsp'", BitmapScrollPicker.class);
    target.detailsRl = Utils.findRequiredViewAsType(source, R.id.details_rl, "field 'detailsRl'", RelativeLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  /**
   * Fails on a second call because target is nulled first, and detaching both listeners drops the
   * anonymous classes' hold on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.deleteBt = null;
    target.titleRl = null;
    target.detaulsHv = null;
    target.detailsTitle = null;
    target.titleLl = null;
    target.detailsBsp = null;
    target.detailsRl = null;
    target.contentTv = null;

    viewBackBt.setOnClickListener(null);
    viewBackBt = null;
    viewDeleteBt.setOnClickListener(null);
    viewDeleteBt = null;
  }
}
