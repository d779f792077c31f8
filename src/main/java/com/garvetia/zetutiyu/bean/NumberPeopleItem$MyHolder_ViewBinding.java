/*
 * Assigns the rank image and four text views of a ranking row holder from the inflated layout by
 * id, and nulls them all on unbind. The constructor must receive the row's root view so every id
 * can be found; unbind works once, since it clears target and any later call throws
 * IllegalStateException.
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

public class NumberPeopleItem$MyHolder_ViewBinding implements Unbinder {
  private NumberPeopleItem.MyHolder target;

  @UiThread
  public NumberPeopleItem$MyHolder_ViewBinding(NumberPeopleItem.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all five.
    target.itemNumberImg = Utils.findRequiredViewAsType(source, R.id.item_number_img, "field 'itemNumberImg'", ImageView.class);
    target.itemNumberTv = Utils.findRequiredViewAsType(source, R.id.item_number_tv, "field 'itemNumberTv'", TextView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemNumbernumTv = Utils.findRequiredViewAsType(source, R.id.item_numbernum_tv, "field 'itemNumbernumTv'", TextView.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberPeopleItem.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails at the null check.
    this.target = null;

    target.itemNumberImg = null;
    target.itemNumberTv = null;
    target.itemNameTv = null;
    target.itemNumbernumTv = null;
    target.itemDateTv = null;
  }
}
