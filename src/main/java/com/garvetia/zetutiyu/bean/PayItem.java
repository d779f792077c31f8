/*
 * A payment-method row in a FastAdapter list that works as a single choice among its siblings.
 * bindView picks the icon and label from the row's adapter position and shows the item's rbflag on
 * the radio button. A click on the button or on the row clears rbflag on all adapter items, sets
 * it on this item and asks the adapter to rebind. Every row then redraws from the flags.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.garvetia.zetutiyu.R;

import java.util.Iterator;
import java.util.List;

/**
 * Payment method row. Clicking clears rbflag on every item from payitem.getAdapterItems() and sets it on the
 * clicked item, then calls R().
 */
public class PayItem extends AbstractItem<PayItem, PayItem.ViewHolder> {
    @Override
    public int getType() {
        return R.id.pay_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_pay;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }
    /**
     * Selection flag read by bindView; after a click, only the clicked item has it set.
     */
    private boolean rbflag ;
    /**
     * The adapter whose items the click handlers walk; it is set only through setPayitem.
     */
    private FastItemAdapter<PayItem> payitem;
    private RecyclerView recyclerView;

    public boolean isRbflag() {
        return rbflag;
    }

    public void setPayitem(FastItemAdapter<PayItem> payitem) {
        this.payitem = payitem;
    }

    public void setRbflag(boolean rbflag) {
        this.rbflag = rbflag;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public  class ViewHolder extends FastAdapter.ViewHolder<PayItem> {
        @BindView(R.id.zf_iv)
        ImageView zfIv;
        @BindView(R.id.zf_tv)
        TextView zfTv;

        @BindView(R.id.pay_rb)
        public RadioButton payRb;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }

        @Override
        public void bindView(final PayItem item, List<Object> payloads) {
            // Icon and label come from the position, not from item data. Positions 0 and 1 have
            // fixed images and labels, and any other position leaves whatever a recycled holder
            // showed before.
            switch (getAdapterPosition()){
                case 0:
                    Glide.with(itemView.getContext()).load(R.mipmap.wxzf_icon).into(zfIv);
                    zfTv.setText("微信");
                    break;
                case 1:
                    Glide.with(itemView.getContext()).load(R.mipmap.zfb_icon).into(zfIv);
                    zfTv.setText("支付宝");
                    break;
            }
             // The button shows the model flag on each bind. This is how rows other than the
             // clicked one lose their check after the rebind.
             payRb.setChecked(item.rbflag);
            payRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setPayitem must be called before any click, or this throws
                    // NullPointerException. All flags are cleared before this item's is set, so it
                    // ends as the only one set among getAdapterItems()'s items.
                    Iterator<PayItem> items = payitem.getAdapterItems().iterator();
                   while (items.hasNext()){
                       PayItem payItem = items.next();
                       payItem.setRbflag(false);
                   }
                    item.setRbflag(true);
                    // notifyAdapterDataSetChanged rebinds every row, so all buttons are redrawn
                    // from the new flags.
                    payitem.notifyAdapterDataSetChanged();

                }
            });
            // The whole row repeats the button's handler, so a tap anywhere on it selects the same
            // way.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Iterator<PayItem> items = payitem.getAdapterItems().iterator();
                    while (items.hasNext()){
                        PayItem payItem = items.next();
                        payItem.setRbflag(false);
                    }
                    item.setRbflag(true);
                    payitem.notifyAdapterDataSetChanged();

                }
            });
        }

        /**
         * Nothing is released; both listeners stay until the next bind replaces them.
         */
        @Override
        public void unbindView(PayItem item) {

        }
    }
}
