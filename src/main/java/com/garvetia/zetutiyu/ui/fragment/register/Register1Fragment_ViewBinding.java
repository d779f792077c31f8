/*
 * Connects Register1Fragment's fields to views found by id in the inflated layout, and routes
 * clicks on the code button, the register button and the two agreement text views to
 * onViewClicked. Every lookup is required, so a missing view, or one of the wrong class, throws at
 * bind time with the field named in the message. unbind clears the fragment's ten view fields,
 * detaches the four click listeners and drops its own references, and any later unbind throws.
 */
package com.garvetia.zetutiyu.ui.fragment.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class Register1Fragment_ViewBinding implements Unbinder {
  private Register1Fragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the fragment's
   * own field references are nulled separately.
   */
  private View codeView;

  private View registerView;

  private View termsView;

  private View privacyView;

  @UiThread
  public Register1Fragment_ViewBinding(final Register1Fragment target, View source) {
    // The click listeners below capture target, which is why the parameter is final.
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // findRequiredView fetches the view once, so the same object can be cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.code_bt, "field 'codeBt' and method 'onViewClicked'");
    target.codeBt = Utils.castView(view, R.id.code_bt, "field 'codeBt'", Button.class);
    codeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it passes the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", LinearLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'passwordLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'onViewClicked'");
    target.registerBt = Utils.castView(view, R.id.register_bt, "field 'registerBt'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ysCb = Utils.findRequiredViewAsType(source, R.id.ys_cb, "field 'ysCb'", CheckBox.class);
    // tk_bt and ys_bt are routed to onViewClicked like the buttons, and the fragment's switch
    // decides what each id does.
    view = Utils.findRequiredView(source, R.id.tk_bt, "field 'tkBt' and method 'onViewClicked'");
    target.tkBt = Utils.castView(view, R.id.tk_bt, "field 'tkBt'", TextView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_bt, "field 'ysBt' and method 'onViewClicked'");
    target.ysBt = Utils.castView(view, R.id.ys_bt, "field 'ysBt'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register1Fragment target = this.target;
    // Reading target before nulling it makes a second unbind fail at once instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.codeBt = null;
    target.codeLl = null;
    target.passwordEt = null;
    target.passwordLl = null;
    target.registerBt = null;
    target.ysCb = null;
    target.tkBt = null;
    target.ysBt = null;

    // The listeners are removed as well as the references, so these views no longer call into the
    // fragment after unbind.
    codeView.setOnClickListener(null);
    codeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
