// Stand-in for FastAdapter (com.mikepenz.fastadapter.u.a, the shortened AbstractItem).
package com.mikepenz.fastadapter.u;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

public abstract class a<Item, VH extends RecyclerView.ViewHolder> extends AbstractItem<Item, VH> {
}
