// Stand-in for FastAdapter (com.mikepenz.fastadapter.commons.adapters.FastItemAdapter): the item list, under the shortened names.
package com.mikepenz.fastadapter.commons.adapters;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.v.h_2;

import java.util.List;

public class FastItemAdapter<Item extends AbstractItem> extends FastAdapter<Item> {
    /** Replaces all items. */
    public void h1(List<Item> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Adds items at the end. */
    public void Q0(List<Item> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void P0(Item item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void e1(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /** The adapter's own list. */
    public List<Item> W0() {
        return items;
    }

    public void R() {
        notifyDataSetChanged();
    }

    /** On-click listener. */
    public void A0(h_2<Item> listener) {
        onClickListener = listener;
    }

    /** Pre-click listener: runs first and, returning true, keeps the on-click listener from running. */
    public void D0(h_2<Item> listener) {
        onPreClickListener = listener;
    }
}
