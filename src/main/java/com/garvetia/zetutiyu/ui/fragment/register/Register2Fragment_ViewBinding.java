/*
 * Connects Register2Fragment's eleven view fields to the inflated layout by id, and routes clicks
 * on the code button, the certificate image, the register button and both agreement text views to
 * onViewClicked. Each lookup is required and type-checked, and it throws at bind time, naming the
 * field, if the layout lacks the view or holds another class. unbind nulls every bound field,
 * removes the five click listeners it attached and forgets the fragment, so a second call throws.
 */
package com.garvetia.zetutiyu.ui.fragment.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class Register2Fragment_ViewBinding implements Unbinder {
  private Register2Fragment target;

  /**
   * The five clickable views are kept only so unbind can detach their listeners.
   */
  private View codeView;

  private View certificateView;

  private View registerView;

  private View termsView;

  private View privacyView;

  @UiThread
  public Register2Fragment_ViewBinding(final Register2Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched once, cast into its field, stored for
    // unbind and given a listener.
    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_bt, "field 'codeBt' and method 'onViewClicked'");
    target.codeBt = Utils.castView(view, R.id.code_bt, "field 'codeBt'", Button.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", LinearLayout.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.passwordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'passwordLl'", LinearLayout.class);
    // The certificate ImageView is a click source and is also where onActivityResult shows the
    // chosen image, so one view serves as both field and button.
    view = Utils.findRequiredView(source, R.id.certificate_bt, "field 'certificateBt' and method 'onViewClicked'");
    target.certificateBt = Utils.castView(view, R.id.certificate_bt, "field 'certificateBt'", ImageView.class);
    certificateView = view;
    // Like the others, this debounced listener ignores rapid repeat clicks and passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // codeEt is bound last; each lookup stands on its own, and all fields are set on the fragment
    // once the constructor returns.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register2Fragment target = this.target;
    // Taking target and then nulling it means only the first unbind clears anything, and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeBt = null;
    target.codeLl = null;
    target.passwordEt = null;
    target.passwordLl = null;
    target.certificateBt = null;
    target.registerBt = null;
    target.ysCb = null;
    target.tkBt = null;
    target.ysBt = null;
    target.codeEt = null;

    // Detaching the listeners stops clicks on these views from reaching the fragment after unbind.
    codeView.setOnClickListener(null);
    codeView = null;
    certificateView.setOnClickListener(null);
    certificateView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
