/*
 * Assigns the three text views of a search-result row holder from views found by id in the
 * inflated layout, and nulls them again on unbind. The constructor fills the holder's fields;
 * unbind may run only once, because it clears target and a second call throws.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class MapSerachItem$ViewHolder_ViewBinding implements Unbinder {
  private MapSerachItem.ViewHolder target;

  @UiThread
  public MapSerachItem$ViewHolder_ViewBinding(MapSerachItem.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.gjTitleTv = Utils.findRequiredViewAsType(source, R.id.gj_title_tv, "field 'gjTitleTv'", TextView.class);
    target.gjNameTv = Utils.findRequiredViewAsType(source, R.id.gj_name_tv, "field 'gjNameTv'", TextView.class);
    target.gjContentTv = Utils.findRequiredViewAsType(source, R.id.gj_content_tv, "field 'gjContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSerachItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gjTitleTv = null;
    target.gjNameTv = null;
    target.gjContentTv = null;
  }
}
