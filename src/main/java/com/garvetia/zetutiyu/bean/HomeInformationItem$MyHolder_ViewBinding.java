/*
 * Connects the six view fields of a HomeInformationItem.MyHolder to the views of its row and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor runs the constructor
 * here, so every listed id must exist in the inflated item_home_information2 row with the stated
 * view class.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class HomeInformationItem$MyHolder_ViewBinding implements Unbinder {
  private HomeInformationItem.MyHolder target;

  @UiThread
  public HomeInformationItem$MyHolder_ViewBinding(HomeInformationItem.MyHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws while the holder is being created, and the
    // message names the field.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemLookTv = Utils.findRequiredViewAsType(source, R.id.item_look_tv, "field 'itemLookTv'", TextView.class);
    target.itemPraiseTv = Utils.findRequiredViewAsType(source, R.id.item_praise_tv, "field 'itemPraiseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInformationItem.MyHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemDateTv = null;
    target.itemLookTv = null;
    target.itemPraiseTv = null;
  }
}
