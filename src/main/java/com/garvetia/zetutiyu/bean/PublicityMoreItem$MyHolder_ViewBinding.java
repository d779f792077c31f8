/*
 * Wires PublicityMoreItem.MyHolder's title and content text views to their ids when the binding is
 * built. unbind() nulls them again and throws if it is called a second time.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class PublicityMoreItem$MyHolder_ViewBinding implements Unbinder {
  private PublicityMoreItem.MyHolder target;

  @UiThread
  public PublicityMoreItem$MyHolder_ViewBinding(PublicityMoreItem.MyHolder target, View source) {
    this.target = target;

    // Both lookups throw at construction if the source view lacks either id or holds something
    // other than a TextView there.
    target.publicityTitleTv = Utils.findRequiredViewAsType(source, R.id.publicity_title_tv, "field 'publicityTitleTv'", TextView.class);
    target.publicityContenTv = Utils.findRequiredViewAsType(source, R.id.publicity_conten_tv, "field 'publicityContenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicityMoreItem.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicityTitleTv = null;
    target.publicityContenTv = null;
  }
}
