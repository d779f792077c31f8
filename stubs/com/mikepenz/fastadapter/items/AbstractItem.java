// Stand-in for FastAdapter (com.mikepenz.fastadapter.items.AbstractItem): an item names its view type, layout and holder.
package com.mikepenz.fastadapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItem<Item, VH extends RecyclerView.ViewHolder> {
    /** Holders are shared between items of the same type. */
    public abstract int getType();

    public abstract int getLayoutRes();

    public abstract VH getViewHolder(View v);
}
