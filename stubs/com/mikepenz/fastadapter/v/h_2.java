// Stand-in for FastAdapter (com.mikepenz.fastadapter.v.h_2, the shortened OnClickListener): true when the click is handled.
package com.mikepenz.fastadapter.v;

import android.view.View;

import com.mikepenz.fastadapter.c_2;

public interface h_2<Item> {
    boolean a(View v, c_2<Item> adapter, Item item, int position);
}
