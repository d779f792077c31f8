// Stand-in for FastAdapter (com.mikepenz.fastadapter.listeners.OnClickListener): one thing with the shortened v.h_2.
package com.mikepenz.fastadapter.listeners;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.c_2;
import com.mikepenz.fastadapter.v.h_2;

public interface OnClickListener<Item> extends h_2<Item> {
    boolean onClick(View v, IAdapter<Item> adapter, Item item, int position);

    @Override
    default boolean a(View v, c_2<Item> adapter, Item item, int position) {
        return onClick(v, adapter, item, position);
    }
}
