/*
 * Connects DetailsFragment's video player, image, title and audio player fields to the views with
 * ids jzcd_std, detauls_iv, title_tv and jz_mp3 in a given root view, and clears all four in
 * unbind.
 */
package com.garvetia.zetutiyu.ui.fragment.mapdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.widget.JzvdStdMp3;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  @UiThread
  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the error.
    target.jzcdStd = Utils.findRequiredViewAsType(source, R.id.jzcd_std, "field 'jzcdStd'", JzvdStd.class);
    target.detaulsIv = Utils.findRequiredViewAsType(source, R.id.detauls_iv, "field 'detaulsIv'", ImageView.class);
    target.jzMp3 = Utils.findRequiredViewAsType(source, R.id.jz_mp3, "field 'jzMp3'", JzvdStdMp3.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    // unbind can succeed only once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzcdStd = null;
    target.detaulsIv = null;
    target.jzMp3 = null;
    target.titleTv = null;
  }
}
