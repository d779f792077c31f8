/*
 * Represents one competition record as a card in a FastAdapter list, drawn into the
 * item_home_information layout. Setters fill the fields, and setWidth has to be called before the
 * card's holder is created, because getViewHolder sizes the inflated view from that value.
 * ViewHolder.bindView then loads a rounded-corner picture and writes the title, place and sign-up
 * date range; unbindView cancels that picture load when the card is recycled.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.garvetia.zetutiyu.R;

import java.util.List;

public class CompetitionItem extends AbstractItem<CompetitionItem,CompetitionItem.ViewHolder> {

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
    private double price;
    private String signUpTimeEnd;
    /**
     * bindView shows this and signUpTimeStartDate, not the plain signUpTimeStart and signUpTimeEnd
     * values.
     */
    private String signUpTimeEndDate;
    private String signUpTimeStart;
    private String signUpTimeStartDate;
    private int sort;
    private String state;
    private String title;
    private String updateBy;
    private String updateDate;
    /**
     * Base width in pixels from which getViewHolder derives the card width; left at its default of
     * 0 it gives the card a width of 0.
     */
    private int width;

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

    public String getSignUpTimeEndDate() {
        return signUpTimeEndDate;
    }

    public String getSignUpTimeStart() {
        return signUpTimeStart;
    }

    public String getSignUpTimeStartDate() {
        return signUpTimeStartDate;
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

    public void setSignUpTimeEndDate(String signUpTimeEndDate) {
        this.signUpTimeEndDate = signUpTimeEndDate;
    }

    public void setSignUpTimeStart(String signUpTimeStart) {
        this.signUpTimeStart = signUpTimeStart;
    }

    public void setSignUpTimeStartDate(String signUpTimeStartDate) {
        this.signUpTimeStartDate = signUpTimeStartDate;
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

    public void setWidth(int width) {
        this.width = width;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View v) {
        // The layout params object is changed in place, so the new width takes effect when the
        // view is next laid out; this relies on the inflated view already having layout params.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // The width is divided by 2.3 and truncated, e.g. 1080 gives 469.56, stored as 469, so
        // about 2.3 cards span the given width.
        layoutParams.width= (int) (width/2.3);
        return new ViewHolder(v);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_information;
    }

    @Override
    public int getType() {
        // Differs from HomeInformationItem's R.id.homeinformation_item_id2, so both kinds can sit
        // in one adapter with their own layouts.
        return R.id.homeinformation_item_id;
    }



    public class ViewHolder extends FastAdapter.ViewHolder<CompetitionItem>{
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_date)
        TextView itemDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields through CompetitionItem$ViewHolder_ViewBinding
            // before bindView uses them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindView(CompetitionItem item, List<Object> payloads) {
            // RoundedCorners(15) rounds the bitmap with a 15-pixel radius before it is placed in
            // itemImg; the load runs asynchronously.
            Glide.with(itemView.getContext()).load(item.getAtbilstImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(itemImg);
            itemTitle.setText(item.getTitle());
            itemAddress.setText(item.getPlace());
            // Uses the same string resource as ApplyItem's activity range, but fills it with the
            // sign-up dates joined by single spaces around the dash, e.g. "start - end".
            itemDate.setText(itemView.getContext().getString(R.string.item_information_tv,item.getSignUpTimeStartDate()+" - "+item.getSignUpTimeEndDate()));

        }

        @Override
        public void unbindView(CompetitionItem item) {
                // Cancels any pending picture load for this card, so a recycled card never
                // receives an older image.
                Glide.with(itemView.getContext()).clear(itemImg);
        }
    }
}
