/*
 * Connects MyFragment's layout to the fragment: twenty views are looked up by id, type-checked and
 * stored in the fragment's fields. Fourteen of them also get a click listener that forwards to the
 * fragment's single onViewClicked method. The constructor must run on the UI thread against the
 * inflated view tree. unbind undoes everything once: it clears the fragment's fields, then
 * detaches the listeners from the views this class kept.
 */
package com.garvetia.zetutiyu.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; that null is how a second unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * This field and the other *BtView fields keep the clickable views here, so unbind can still
   * remove their listeners after the fragment's own fields are cleared.
   */
  private View setBtView;

  private View msgBtView;

  private View allBtView;

  private View paymentBtView;

  private View ordersBtView;

  private View receivingBtView;

  private View evaluateBtView;

  private View noPaymentBtView;

  private View unpaidBtView;

  private View gameBtView;

  private View recordBtView;

  private View weBtView;

  private View phontBtView;

  private View myBtView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.set_bt, "field 'setIv' and method 'onViewClicked'");
    // castView checks the widget class, so the layout must match it: set_bt must be a
    // LinearLayout, while msg_bt below must be a RelativeLayout.
    target.setIv = Utils.castView(view, R.id.set_bt, "field 'setIv'", LinearLayout.class);
    setBtView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method and passes the clicked view, so onViewClicked has
        // to tell the fourteen sources apart from that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_bt, "field 'msgIv' and method 'onViewClicked'");
    target.msgIv = Utils.castView(view, R.id.msg_bt, "field 'msgIv'", RelativeLayout.class);
    msgBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title_rl has no click handler, so it is found and type-checked in one step and is not kept
    // for unbind. The same holds for shop_cv, competition_cv, tx_iv, username_tv and
    // message_num_tv.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.all_bt, "field 'allBt' and method 'onViewClicked'");
    target.allBt = Utils.castView(view, R.id.all_bt, "field 'allBt'", LinearLayout.class);
    allBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_bt, "field 'paymentBt' and method 'onViewClicked'");
    target.paymentBt = Utils.castView(view, R.id.payment_bt, "field 'paymentBt'", LinearLayout.class);
    paymentBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_bt, "field 'ordersBt' and method 'onViewClicked'");
    target.ordersBt = Utils.castView(view, R.id.orders_bt, "field 'ordersBt'", LinearLayout.class);
    ordersBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiving_bt, "field 'receivingBt' and method 'onViewClicked'");
    target.receivingBt = Utils.castView(view, R.id.receiving_bt, "field 'receivingBt'", LinearLayout.class);
    receivingBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_bt, "field 'evaluateBt' and method 'onViewClicked'");
    target.evaluateBt = Utils.castView(view, R.id.evaluate_bt, "field 'evaluateBt'", LinearLayout.class);
    evaluateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A CardView that is only displayed: it is bound to a field but gets no listener.
    target.shopCv = Utils.findRequiredViewAsType(source, R.id.shop_cv, "field 'shopCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.no_payment_bt, "field 'noPaymentBt' and method 'onViewClicked'");
    target.noPaymentBt = Utils.castView(view, R.id.no_payment_bt, "field 'noPaymentBt'", LinearLayout.class);
    noPaymentBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unpaid_bt, "field 'unpaidBt' and method 'onViewClicked'");
    target.unpaidBt = Utils.castView(view, R.id.unpaid_bt, "field 'unpaidBt'", LinearLayout.class);
    unpaidBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_bt, "field 'gameBt' and method 'onViewClicked'");
    target.gameBt = Utils.castView(view, R.id.game_bt, "field 'gameBt'", LinearLayout.class);
    gameBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.competitionCv = Utils.findRequiredViewAsType(source, R.id.competition_cv, "field 'competitionCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.record_bt, "field 'recordBt' and method 'onViewClicked'");
    target.recordBt = Utils.castView(view, R.id.record_bt, "field 'recordBt'", LinearLayout.class);
    recordBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_bt, "field 'weBt' and method 'onViewClicked'");
    target.weBt = Utils.castView(view, R.id.we_bt, "field 'weBt'", LinearLayout.class);
    weBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phont_bt, "field 'phontBt' and method 'onViewClicked'");
    target.phontBt = Utils.castView(view, R.id.phont_bt, "field 'phontBt'", LinearLayout.class);
    phontBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txIv = Utils.findRequiredViewAsType(source, R.id.tx_iv, "field 'txIv'", ImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bt, "field 'myBt' and method 'onViewClicked'");
    // my_bt is the one clickable view bound as a TextView; the other clickable views are layout
    // containers.
    target.myBt = Utils.castView(view, R.id.my_bt, "field 'myBt'", TextView.class);
    myBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup comes last, but order only matters for errors: a missing id throws here, after
    // the listeners above are already attached.
    target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.message_num_tv, "field 'messageNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work means any later unbind fails at the check above, even
    // if this one throws partway.
    this.target = null;

    // Nulling the fragment's view fields leaves it holding no references into the old view tree.
    target.setIv = null;
    target.msgIv = null;
    target.titleRl = null;
    target.allBt = null;
    target.paymentBt = null;
    target.ordersBt = null;
    target.receivingBt = null;
    target.evaluateBt = null;
    target.shopCv = null;
    target.noPaymentBt = null;
    target.unpaidBt = null;
    target.gameBt = null;
    target.competitionCv = null;
    target.recordBt = null;
    target.weBt = null;
    target.phontBt = null;
    target.txIv = null;
    target.usernameTv = null;
    target.myBt = null;
    target.messageNumTv = null;

    // The anonymous listeners capture the fragment, so each one is removed before its view is
    // dropped; otherwise the views would keep the fragment reachable.
    setBtView.setOnClickListener(null);
    setBtView = null;
    msgBtView.setOnClickListener(null);
    msgBtView = null;
    allBtView.setOnClickListener(null);
    allBtView = null;
    paymentBtView.setOnClickListener(null);
    paymentBtView = null;
    ordersBtView.setOnClickListener(null);
    ordersBtView = null;
    receivingBtView.setOnClickListener(null);
    receivingBtView = null;
    evaluateBtView.setOnClickListener(null);
    evaluateBtView = null;
    noPaymentBtView.setOnClickListener(null);
    noPaymentBtView = null;
    unpaidBtView.setOnClickListener(null);
    unpaidBtView = null;
    gameBtView.setOnClickListener(null);
    gameBtView = null;
    recordBtView.setOnClickListener(null);
    recordBtView = null;
    weBtView.setOnClickListener(null);
    weBtView = null;
    phontBtView.setOnClickListener(null);
    phontBtView = null;
    myBtView.setOnClickListener(null);
    myBtView = null;
  }
}
