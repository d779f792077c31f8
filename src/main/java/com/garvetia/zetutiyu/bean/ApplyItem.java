/*
 * Represents one activity record as a row in a FastAdapter list and draws it into the item_apply
 * layout. Setters fill the record's fields, FastAdapter uses getType and getLayoutRes to pick and
 * inflate the row, and getViewHolder wraps the inflated view in a MyHolder. MyHolder.bindView then
 * copies the image, title, place, two time ranges and a state icon into the row's views.
 * unbindView cancels the image load when the row is recycled.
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

public class ApplyItem extends AbstractItem<ApplyItem,ApplyItem.MyHolder >{

    private String activityTimeEnd;
    private String activityTimeStart;
    private String atbilstImage;//图片路径
    private String createBy;
    private String createDate;
    private String delFlag;
    private String description;//备注
    private String id;
    private boolean isNewRecord;
    private String phone;//报名电话
    private String pid;
    private String place;//地点
    private double price;//费用
    private String signUpTimeEnd;
    private String signUpTimeStart;
    private int sort;
    /**
     * bindView compares this with "0" to choose the status icon.
     */
    private String state;
    private String title;//标题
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

    public double getPrice() {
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

    public void setPrice(double price) {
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

    @NonNull
    @Override
    public MyHolder getViewHolder(View v) {
        // FastAdapter calls this with a view already inflated from getLayoutRes; the holder binds
        // its child views as it is constructed.
        return new MyHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_apply;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the row's view type, so it must differ from the ids of the
        // other item classes that share an adapter, such as CompetitionItem's
        // R.id.homeinformation_item_id, or rows would reuse the wrong layout.
        return  R.id.apply_item_id;
    }


    public class MyHolder extends FastAdapter.ViewHolder<ApplyItem>{

        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.start_iv)
        ImageView startIv;
        @BindView(R.id.up_date)
        TextView upDate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the six @BindView fields through ApplyItem$MyHolder_ViewBinding; this must
            // happen before bindView touches any of them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindView(ApplyItem item, List<Object> payloads) {
            // Glide loads the image path asynchronously into itemImg, so the picture can appear
            // after the text set below.
            Glide.with(itemView.getContext()).load(item.getAtbilstImage()).into(itemImg);
            itemTitle.setText(item.getTitle());
            itemAddress.setText(item.getPlace());
            // Start and end are joined with two spaces on each side of the dash, e.g. "start  -
            // end", and the result is passed as the format argument of the string resource.
            itemDate.setText(itemView.getContext().getString(R.string.item_information_tv,item.getActivityTimeStart()+"  -  "+item.getActivityTimeEnd()));
            upDate.setText(itemView.getContext().getString(R.string.item_apply_tv,item.getSignUpTimeStart()+"  -  "+item.getSignUpTimeEnd()));
            // A state of "0" shows apply_zj_icon; every other state, an empty one included, shows
            // apply_js_icon.
            if (item.getState().equals("0")){
                Glide.with(itemView.getContext()).load(R.mipmap.apply_zj_icon).into(startIv);
            }else {
                Glide.with(itemView.getContext()).load(R.mipmap.apply_js_icon).into(startIv);
            }

        }

        @Override
        public void unbindView(ApplyItem item) {
            // Clearing itemImg cancels a pending load so a recycled row does not later receive the
            // previous item's picture.
            Glide.with(itemView.getContext()).clear(itemImg);

        }
    }
}
