// Stand-in for FlowLayout (com.zhy.view.flowlayout): the published TagAdapter name of b.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> extends b<T> {

    public TagAdapter(List<T> data) {
        super(data);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    @Override
    public View d(FlowLayout parent, int position, T t) {
        return getView(parent, position, t);
    }
}
