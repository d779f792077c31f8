/*
 * Binds MainActivity's tab strip and view pager from its layout, and clears both fields again on
 * unbind. The one-argument constructor looks the views up under the window's decor view.
 */
package com.garvetia.zetutiyu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.HackyViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A required view is looked up by id and cast to the field's type, so a layout without that id
    // fails here.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
