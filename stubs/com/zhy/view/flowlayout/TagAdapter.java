// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagAdapter): getView(...) makes the view of one tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Has no notifyDataChanged or selection hooks, unlike the library.
 */
public abstract class TagAdapter<T> {
    final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
