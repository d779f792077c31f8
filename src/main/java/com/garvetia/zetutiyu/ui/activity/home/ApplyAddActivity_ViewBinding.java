/*
 * Connects an ApplyAddActivity to the views of its inflated layout. The constructor looks up each
 * required id under a source view, casts it to the declared widget type and stores it in the
 * activity's field of the same name. Six of those views (back, right text, right icon, the two
 * date items and the bm button) also get a debouncing click listener that forwards to
 * target.onViewClicked, and each of them is kept in a field here. unbind reverses this: it clears
 * the activity fields, detaches the six listeners and drops its own references, and it may run
 * only once per binding.
 */
package com.garvetia.zetutiyu.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.HackyViewPager;

public class ApplyAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ApplyAddActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can detach the listener and release the
   * view.
   */
  private View backView;
  private View rightTextView;
  private View rightIconView;
  private View itemDateView;
  private View bmView;
  private View itemDate2View;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * content view must already be set or the first lookup fails.
   */
  @UiThread
  public ApplyAddActivity_ViewBinding(ApplyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when the id is missing under source, and castView throws when the view
   * is not of the given class; the quoted description names the field and method in that error
   * message. Binding stops at the first failure, so fields after it stay unset.
   */
  @UiThread
  public ApplyAddActivity_ViewBinding(final ApplyAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onViewClicked'");
    target.backBt = Utils.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    backView = view;
    // Clicks pass through Butter Knife's debouncing listener, which drops further clicks on any
    // such listener until the pending one has been handled on the main thread, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener use the single-step lookup-and-cast helper instead of the two-step
    // form above.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text_bt, "field 'rightTextBt' and method 'onViewClicked'");
    target.rightTextBt = Utils.castView(view, R.id.right_text_bt, "field 'rightTextBt'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon_bt, "field 'rightIconBt' and method 'onViewClicked'");
    target.rightIconBt = Utils.castView(view, R.id.right_icon_bt, "field 'rightIconBt'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.applydateilTitle = Utils.findRequiredViewAsType(source, R.id.applydateil_title, "field 'applydateilTitle'", TextView.class);
    target.applydateilDateTv = Utils.findRequiredViewAsType(source, R.id.applydateil_date_tv, "field 'applydateilDateTv'", TextView.class);
    target.applydateilDate1Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date1_tv, "field 'applydateilDate1Tv'", TextView.class);
    target.applydateilDate2Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date2_tv, "field 'applydateilDate2Tv'", TextView.class);
    target.applydateilDate3Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date3_tv, "field 'applydateilDate3Tv'", TextView.class);
    target.applydateilDate4Tv = Utils.findRequiredViewAsType(source, R.id.applydateil_date4_tv, "field 'applydateilDate4Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_date_bt, "field 'itemDateBt' and method 'onViewClicked'");
    target.itemDateBt = Utils.castView(view, R.id.item_date_bt, "field 'itemDateBt'", TextView.class);
    itemDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grRb = Utils.findRequiredViewAsType(source, R.id.gr_rb, "field 'grRb'", RadioButton.class);
    target.ttRb = Utils.findRequiredViewAsType(source, R.id.tt_rb, "field 'ttRb'", RadioButton.class);
    // The two radio buttons and their group are only stored; no check-change listener is set here,
    // so selection handling rests with the activity.
    target.csRg = Utils.findRequiredViewAsType(source, R.id.cs_rg, "field 'csRg'", RadioGroup.class);
    // Bound as the project's HackyViewPager type; a view of any other class at apply_hp makes the
    // cast fail.
    target.applyHp = Utils.findRequiredViewAsType(source, R.id.apply_hp, "field 'applyHp'", HackyViewPager.class);
    target.mbLl = Utils.findRequiredViewAsType(source, R.id.mb_ll, "field 'mbLl'", LinearLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_bt, "field 'bmBt' and method 'onViewClicked'");
    target.bmBt = Utils.castView(view, R.id.bm_bt, "field 'bmBt'", Button.class);
    bmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_date2_bt, "field 'itemDate2Bt' and method 'onViewClicked'");
    target.itemDate2Bt = Utils.castView(view, R.id.item_date2_bt, "field 'itemDate2Bt'", TextView.class);
    itemDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
  }

  /**
   * Call at most once; afterwards the activity's view fields are null, so any later use of them in
   * the activity sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyAddActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the guard above trips on any later call, while the
    // local copy is still used below.
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.rightTextBt = null;
    target.rightIconBt = null;
    target.titleRl = null;
    target.applydateilTitle = null;
    target.applydateilDateTv = null;
    target.applydateilDate1Tv = null;
    target.applydateilDate2Tv = null;
    target.applydateilDate3Tv = null;
    target.applydateilDate4Tv = null;
    target.itemDateBt = null;
    target.grRb = null;
    target.ttRb = null;
    target.csRg = null;
    target.applyHp = null;
    target.mbLl = null;
    target.moneyTv = null;
    target.numTv = null;
    target.bmBt = null;
    target.ll = null;
    target.itemDate2Bt = null;
    target.typeLl = null;

    // Removing the listeners drops the anonymous listeners, which reference the activity, from the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    itemDateView.setOnClickListener(null);
    itemDateView = null;
    bmView.setOnClickListener(null);
    bmView = null;
    itemDate2View.setOnClickListener(null);
    itemDate2View = null;
  }
}
