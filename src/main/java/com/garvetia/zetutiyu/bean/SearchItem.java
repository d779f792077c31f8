/*
 * Binds one search hit to a row of a FastAdapter list: the adapter asks the item for its layout
 * and view type, creates a MyHolder once per row view, then calls bindView each time that row
 * shows this item.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.garvetia.zetutiyu.R;

import java.util.List;

/**
 * One participant found by name in a race's results: rank, name, number and time.
 */
public class SearchItem extends AbstractItem<SearchItem, SearchItem.MyHolder> {

    private String resultRank;
    private String userName;
    private String userNumber;
    private String spentTime;

    @Override
    public int getLayoutRes() {
        return R.layout.item_search;
    }

    @Override
    public int getType() {
        // Doubles as the adapter's view-type key, so it must differ from the other item types in
        // the same adapter.
        return R.id.search_item_id;
    }

    @NonNull
    @Override
    public MyHolder getViewHolder(View view) {
        return new MyHolder(view);
    }

    public class MyHolder extends FastAdapter.ViewHolder<SearchItem> {
        TextView rankTv;
        TextView nameTv;
        TextView numberTv;
        TextView timeTv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once here and reused for every later bind.
            rankTv = itemView.findViewById(R.id.item_number_tv);
            nameTv = itemView.findViewById(R.id.item_name_tv);
            numberTv = itemView.findViewById(R.id.item_numbernum_tv);
            timeTv = itemView.findViewById(R.id.item_date_tv);
        }

        @Override
        public void bindView(SearchItem item, List<Object> payloads) {
            rankTv.setText(item.resultRank);
            nameTv.setText(item.userName);
            numberTv.setText(item.userNumber);
            timeTv.setText(item.spentTime);
        }

        @Override
        public void unbindView(SearchItem item) {
        }
    }
}
