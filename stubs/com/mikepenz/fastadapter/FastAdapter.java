// Stand-in for FastAdapter (com.mikepenz.fastadapter.FastAdapter): a RecyclerView adapter whose items make their own holders.
package com.mikepenz.fastadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FastAdapter<Item extends AbstractItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter<Item> {
    protected final List<Item> items = new ArrayList<>();
    private OnClickListener<Item> onPreClickListener;
    private OnClickListener<Item> onClickListener;
    /** The first item seen of each view type makes the holders for that type. */
    private final SparseArray<Item> typeInstances = new SparseArray<>();

    /** On-click listener. */
    public FastAdapter<Item> withOnClickListener(OnClickListener<Item> listener) {
        onClickListener = listener;
        return this;
    }

    /** Pre-click listener: runs first and, returning true, keeps the on-click listener from running. */
    public FastAdapter<Item> withOnPreClickListener(OnClickListener<Item> listener) {
        onPreClickListener = listener;
        return this;
    }

    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        if (typeInstances.get(item.getType()) == null) {
            typeInstances.put(item.getType(), item);
        }
        return item.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item prototype = typeInstances.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(prototype.getLayoutRes(), parent, false);
        RecyclerView.ViewHolder holder = prototype.getViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(v, position);
            }
        });
        return holder;
    }

    /** The pre-click listener first; when it returns true the click listener is skipped. */
    private void onItemClick(View v, int position) {
        Item item = items.get(position);
        if (onPreClickListener != null && onPreClickListener.onClick(v, this, item, position)) {
            return;
        }
        if (onClickListener != null) {
            onClickListener.onClick(v, this, item, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof ViewHolder) {
            ViewHolder<Item> viewHolder = (ViewHolder<Item>) holder;
            viewHolder.item = items.get(position);
            viewHolder.bindView(viewHolder.item, payloads);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder && ((ViewHolder<Item>) holder).item != null) {
            ViewHolder<Item> viewHolder = (ViewHolder<Item>) holder;
            viewHolder.unbindView(viewHolder.item);
            viewHolder.item = null;
        }
    }

    public abstract static class ViewHolder<Item> extends RecyclerView.ViewHolder {
        private Item item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindView(Item item, List<Object> payloads);

        public abstract void unbindView(Item item);
    }
}
