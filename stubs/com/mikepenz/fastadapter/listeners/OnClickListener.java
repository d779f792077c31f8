// Stand-in for FastAdapter (com.mikepenz.fastadapter.listeners.OnClickListener): true when the click is handled.
package com.mikepenz.fastadapter.listeners;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;

public interface OnClickListener<Item> {
    boolean onClick(View v, IAdapter<Item> adapter, Item item, int position);
}
