/*
 * Binds the five rank-row views of the nested level holder to their layout ids, and later clears
 * them. The constructor looks up each id under the source view and assigns the view into the
 * holder's fields. unbind() then nulls those fields, and it may run only once per binding.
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

public class PerformanceItem$AAtbilstTypesBean$AtbilstMatchLevelsBean$MyHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind() so that the same holder's fields can be cleared; null means the binding
   * has already been released.
   */
  private PerformanceItem.AAtbilstTypesBean.AtbilstMatchLevelsBean.MyHolder target;

  @UiThread
  public PerformanceItem$AAtbilstTypesBean$AtbilstMatchLevelsBean$MyHolder_ViewBinding(PerformanceItem.AAtbilstTypesBean.AtbilstMatchLevelsBean.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view there is not of the given
    // class, so all five views must exist.
    target.itemNumberImg = Utils.findRequiredViewAsType(source, R.id.item_number_img, "field 'itemNumberImg'", ImageView.class);
    target.itemNumberTv = Utils.findRequiredViewAsType(source, R.id.item_number_tv, "field 'itemNumberTv'", TextView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemNumbernumTv = Utils.findRequiredViewAsType(source, R.id.item_numbernum_tv, "field 'itemNumbernumTv'", TextView.class);
    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceItem.AAtbilstTypesBean.AtbilstMatchLevelsBean.MyHolder target = this.target;
    // A second unbind() fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNumberImg = null;
    target.itemNumberTv = null;
    target.itemNameTv = null;
    target.itemNumbernumTv = null;
    target.itemDateTv = null;
  }
}
