/*
 * Represents one information article as a row in a FastAdapter list, drawn into
 * item_home_information2. Setters fill the article's fields; FastAdapter picks the row by getType
 * and getLayoutRes, and getViewHolder wraps the inflated view. MyHolder.bindView writes a rounded
 * picture, name, subtitle, creation date, and read and like counts shortened with a k suffix.
 * unbindView cancels the picture load when the row is recycled.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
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

public class HomeInformationItem  extends AbstractItem<HomeInformationItem,HomeInformationItem.MyHolder > {

    private String createDate;
    private String delFlag;
    private String id;
    private boolean isNewRecord;
    /**
     * bindView shows this and readNum as whole thousands with a k once they reach 1000.
     */
    private int likesNumber;
    private String name;
    private String pid;
    private int readNum;
    private String realImage;
    private String richText;
    private int selected;
    private int sort;
    private String subTitle;
    private String updateBy;
    private String updateDate;
    private String video;

    public String getCreateDate() {
        return createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getRealImage() {
        return realImage;
    }

    public String getRichText() {
        return richText;
    }

    public int getSelected() {
        return selected;
    }

    public int getSort() {
        return sort;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVideo() {
        return video;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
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

    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setRealImage(String realImage) {
        this.realImage = realImage;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVideo(String video) {
        this.video = video;
    }


    @NonNull
    @Override
    public MyHolder getViewHolder(View v) {
        return new MyHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_information2;
    }

    @Override
    public int getType() {
        // Must stay distinct from the view types of the other item classes so the adapter inflates
        // the right layout for each row.
        return R.id.homeinformation_item_id2;

    }

    public class MyHolder extends FastAdapter.ViewHolder<HomeInformationItem>{

        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_look_tv)
        TextView itemLookTv;
        @BindView(R.id.item_praise_tv)
        TextView itemPraiseTv;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the six @BindView fields through HomeInformationItem$MyHolder_ViewBinding
            // before bindView uses them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bindView(HomeInformationItem item, List<Object> payloads) {
            // RoundedCorners(20) gives this list a larger corner radius than CompetitionItem's 15;
            // the load runs asynchronously.
            Glide.with(itemView.getContext()).load(item.getRealImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(itemImg);
            itemTitle.setText(item.getName());
            itemContent.setText(item.getSubTitle());
            // createDate is shown exactly as stored, with no formatting.
            itemDateTv.setText(item.getCreateDate());
            // Integer division truncates to whole thousands, so 1999 reads "1k" and 12500 reads
            // "12k"; below 1000 the exact number is shown.
            if (item.getReadNum()>=1000){
                itemLookTv.setText(item.getReadNum()/1000+"k");
            }else {
                // Appending "" turns the int into its decimal text; an int passed alone to setText
                // would be taken as a string resource id.
                itemLookTv.setText(item.getReadNum()+"");
            }
            // Likes follow the same rule, e.g. 999 shows "999" and 1000 shows "1k".
            if (item.getLikesNumber()>=1000){
                itemPraiseTv.setText(item.getLikesNumber()/1000+"k");
            }else {
                itemPraiseTv.setText(item.getLikesNumber()+"");
            }
        }

        @Override
        public void unbindView(HomeInformationItem item) {
            // Cancels a pending picture load so the recycled row does not later show this
            // article's image.
            Glide.with(itemView.getContext()).clear(itemImg);
        }
    }


}
