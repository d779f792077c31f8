/*
 * Describes one publicity entry and draws it as a two-line list row through FastAdapter. Most
 * fields only carry data through their getters and setters; bindView uses just the title and the
 * two activity times. getViewHolder passes the inflated view to MyHolder, which fills its text
 * views through ButterKnife. Each later bind overwrites both texts, so a recycled holder keeps
 * nothing from its previous row.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.garvetia.zetutiyu.R;

import java.util.List;

public class PublicityMoreItem extends AbstractItem<PublicityMoreItem, PublicityMoreItem.MyHolder> {

    private String activityTimeEnd;
    private String activityTimeStart;
    private String atbilstImage;
    private String createBy;
    private String createDate;
    private String delFlag;
    private String description;
    private String id;
    private boolean isNewRecord;
    private String phone;
    private String pid;
    private String place;
    /**
     * Kept as a String here, unlike PerformanceItem's double price.
     */
    private String price;
    private String signUpTimeEnd;
    private String signUpTimeStart;
    /**
     * An int here, whereas PerformanceItem keeps sort as a long.
     */
    private int sort;
    private String state;
    private String title;
    private String updateBy;
    private String updateDate;
    public String getActivityTimeEnd() {
        return activityTimeEnd;
    }

    public String getActivityTimeStart() {
        return activityTimeStart;
    }

    public String getAtbilstImage() {
        return atbilstImage;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPid() {
        return pid;
    }

    public String getPlace() {
        return place;
    }

    public String getPrice() {
        return price;
    }

    public String getSignUpTimeEnd() {
        return signUpTimeEnd;
    }

    public String getSignUpTimeStart() {
        return signUpTimeStart;
    }

    public int getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setActivityTimeEnd(String activityTimeEnd) {
        this.activityTimeEnd = activityTimeEnd;
    }

    public void setActivityTimeStart(String activityTimeStart) {
        this.activityTimeStart = activityTimeStart;
    }

    public void setAtbilstImage(String atbilstImage) {
        this.atbilstImage = atbilstImage;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSignUpTimeEnd(String signUpTimeEnd) {
        this.signUpTimeEnd = signUpTimeEnd;
    }

    public void setSignUpTimeStart(String signUpTimeStart) {
        this.signUpTimeStart = signUpTimeStart;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    @NonNull
    public MyHolder getViewHolder(View view) {
        // No resizing step here, unlike PerformanceItem, so the row keeps the width given in its
        // layout.
        return new MyHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_publicitymore;
    }

    @Override
    public int getType() {
        // View-type id for this item; FastAdapter reuses a holder only for items that report the
        // same id.
        return R.id.publicity_item_id;
    }


    /**
     * Inner-class holder; each instance references the item that created it.
     */
    public class MyHolder extends FastAdapter.ViewHolder<PublicityMoreItem> {
        @BindView(R.id.publicity_title_tv)
        TextView publicityTitleTv;
        @BindView(R.id.publicity_conten_tv)
        TextView publicityContenTv;

        public MyHolder(@NonNull View view) {
            super(view);
            // Both fields are looked up here, and this throws if the view lacks either of them.
            ButterKnife.bind(this, view);
        }

        /**
         * Nothing to release, because bindView sets both texts on every bind.
         */
        @Override
        public void unbindView(PublicityMoreItem item) {

        }

        @Override
        public void bindView(PublicityMoreItem item, List<Object> payloads) {
            // A null title is passed straight to setText, which shows empty text.
            publicityTitleTv.setText(item.getTitle());
            // For a start S and an end E the text reads "活动时间：S - E"; with no end, "活动时间：S".
            if (item.getActivityTimeStart() != null) {
                // Only the end needs a null check here, because the start was already tested
                // above.
                publicityContenTv.setText("活动时间：" + item.getActivityTimeStart() + (item.getActivityTimeEnd() != null ? " - " + item.getActivityTimeEnd() : ""));
            } else {
                // Cleared rather than left as it was, so a recycled holder does not keep the
                // previous row's time; an end time with no start is dropped here as well.
                publicityContenTv.setText("");
            }
        }
    }
}
