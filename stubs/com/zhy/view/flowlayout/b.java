// Stand-in for FlowLayout (com.zhy.view.flowlayout): TagAdapter, d(...) makes the view of one tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class b<T> {
    final List<T> data;

    public b(List<T> data) {
        this.data = data;
    }

    /** getView */
    public abstract View d(FlowLayout parent, int position, T t);
}
