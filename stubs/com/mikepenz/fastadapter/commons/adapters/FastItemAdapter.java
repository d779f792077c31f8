// Stand-in for FastAdapter (com.mikepenz.fastadapter.commons.adapters.FastItemAdapter): the item list.
package com.mikepenz.fastadapter.commons.adapters;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class FastItemAdapter<Item extends AbstractItem> extends FastAdapter<Item> {
    /** Replaces all items. */
    public FastItemAdapter<Item> set(List<Item> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
        return this;
    }

    /** Adds items at the end. */
    public FastItemAdapter<Item> add(List<Item> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
        return this;
    }

    public FastItemAdapter<Item> add(Item item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        return this;
    }

    public FastItemAdapter<Item> remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        return this;
    }

    /** The adapter's own list. */
    public List<Item> getAdapterItems() {
        return items;
    }
}
