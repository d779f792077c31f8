/*
 * List item for one participant's result in a match ranking; every field arrives as a string or
 * flag, and only name, number and spent time are shown. FastAdapter inflates item_numberpeople,
 * wraps it in MyHolder and calls bindView. The rank a row displays comes from its adapter
 * position, not from resultRank: positions 0 to 2 get a ranking icon loaded by Glide, and the
 * shown number is the position plus one, so items must be added already sorted in ranking order.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.garvetia.zetutiyu.R;

import java.util.List;

public class NumberPeopleItem extends AbstractItem<NumberPeopleItem, NumberPeopleItem.MyHolder> {

    private String createBy;
    private String createDate;
    private String delFlag;
    private String id;
    private boolean isNewRecord;
    private String matchId;
    private String mode;
    /**
     * Held but never displayed; the row number comes from list position instead.
     */
    private String resultRank;
    private String spentTime;
    private String userId;
    private String userName;
    private String userNumber;
    private String userPhone;

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMode() {
        return mode;
    }

    public String getResultRank() {
        return resultRank;
    }

    public String getSpentTime() {
        return spentTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setResultRank(String resultRank) {
        this.resultRank = resultRank;
    }

    public void setSpentTime(String spentTime) {
        this.spentTime = spentTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Layout inflated by FastAdapter for every row of this type.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_numberpeople;
    }

    /**
     * Resource id serving as the view type that separates these rows from other item classes.
     */
    @Override
    public int getType() {
        return R.id.number_item_id;
    }

    @NonNull
    @Override
    public MyHolder getViewHolder(View view) {
        return new MyHolder(view);
    }


    /**
     * Fields are package-private because NumberPeopleItem$MyHolder_ViewBinding assigns them
     * directly.
     */
    public class MyHolder extends FastAdapter.ViewHolder<NumberPeopleItem> {
        @BindView(R.id.item_number_img)
        ImageView itemNumberImg;
        @BindView(R.id.item_number_tv)
        TextView itemNumberTv;
        @BindView(R.id.item_name_tv)
        TextView itemNameTv;
        @BindView(R.id.item_numbernum_tv)
        TextView itemNumbernumTv;
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Runs after super so itemView exists; fills the five @BindView fields.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(NumberPeopleItem item, List<Object> payloads) {
            // A position outside 0 to 2, including -1 when the holder is not attached, falls to
            // default.
            switch (getAdapterPosition()) {
                case 0:
                    itemNumberImg.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(R.mipmap.ranking1_icon).into(itemNumberImg);

                    break;
                case 1:
                    itemNumberImg.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(R.mipmap.ranking2_icon).into(itemNumberImg);
                    break;
                case 2:
                    itemNumberImg.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(R.mipmap.ranking3_icon).into(itemNumberImg);
                    break;
                // Holders are recycled, so rows from position 3 on must hide the image explicitly;
                // otherwise a holder reused from a top-three row would keep its icon.
                default:
                    itemNumberImg.setVisibility(View.GONE);
                    break;
            }
            // The int addition happens before the string join: position 0 gives 0 + 1 = 1, then
            // "1".
            itemNumberTv.setText(getAdapterPosition() + 1+"");
            itemNameTv.setText(item.getUserName());
            itemNumbernumTv.setText(item.getUserNumber());
            itemDateTv.setText(item.getSpentTime());
        }

        /**
         * Nothing to release: bindView sets every view again on each bind.
         */
        @Override
        public void unbindView(NumberPeopleItem item) {

        }
    }
}
