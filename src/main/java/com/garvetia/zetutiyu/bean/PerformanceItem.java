/*
 * Describes one event as a list item and nests the data the item shows: a list of
 * AAtbilstTypesBean, each holding AtbilstMatchLevelsBean rows, which may in turn hold
 * NumberPeopleItem results. FastAdapter asks PerformanceItem for its layout and holder, and
 * getViewHolder sizes the row from the value given to setWidth, so that call must come first.
 * bindView fills the title and date, then builds a fresh inner FastItemAdapter from the first
 * AAtbilstTypesBean only. That adapter gets either the bean's levels or, when the bean's id is
 * "5", the first level's results. AtbilstMatchLevelsBean is both data and list item, and it draws
 * rank, badge, name, number and time through its own holder.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.garvetia.zetutiyu.R;

import java.util.List;

public class PerformanceItem extends AbstractItem<PerformanceItem, PerformanceItem.MyHolder> {
    private String title;
    private String pid;
    private String id;
    private String matchType;
    private String phone;
    private double price;
    private String delFlag;
    private String description;
    private String type;
    private long sort;
    private String state;
    private String activityTimeStart;
    private String activityTimeEnd;
    private String place;
    private String matchPrice;
    private String signUpTimeStart;
    private String signUpTimeEnd;
    private String atbilstImage;
    private String atbilstHeight;
    private String atbilstWay;
    /**
     * Holds the nested lists that bindView reads; bindView only looks at index 0, and the list
     * must be non-null when the row binds.
     */
    private List<AAtbilstTypesBean> atbilstMatchLevels;
    /**
     * Width basis for the row, given through setWidth; if it is left at 0, the row is created with
     * width 0.
     */
    private int width;

    /**
     * Returns the atbilstMatchLevels field, the same list that setAAtbilstTypes stores.
     */
    public List<AAtbilstTypesBean> getAAtbilstTypes() {
        return atbilstMatchLevels;
    }

    public String getActivityTimeEnd() {
        return activityTimeEnd;
    }

    public String getActivityTimeStart() {
        return activityTimeStart;
    }

    public String getAtbilstHeight() {
        return atbilstHeight;
    }

    public String getAtbilstImage() {
        return atbilstImage;
    }

    public String getAtbilstWay() {
        return atbilstWay;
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

    public String getMatchPrice() {
        return matchPrice;
    }

    public String getMatchType() {
        return matchType;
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

    public long getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads the string stored by setType; it is separate from getType() below, which returns the
     * adapter's view-type id.
     */
    public String getTypeid() {
        return type;
    }

    public void setAAtbilstTypes(List<AAtbilstTypesBean> atbilstMatchLevels) {
        this.atbilstMatchLevels = atbilstMatchLevels;
    }

    public void setActivityTimeEnd(String activityTimeEnd) {
        this.activityTimeEnd = activityTimeEnd;
    }

    public void setActivityTimeStart(String activityTimeStart) {
        this.activityTimeStart = activityTimeStart;
    }

    public void setAtbilstHeight(String atbilstHeight) {
        this.atbilstHeight = atbilstHeight;
    }

    public void setAtbilstImage(String atbilstImage) {
        this.atbilstImage = atbilstImage;
    }

    public void setAtbilstWay(String atbilstWay) {
        this.atbilstWay = atbilstWay;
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

    public void setMatchPrice(String matchPrice) {
        this.matchPrice = matchPrice;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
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

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only getViewHolder reads this value, so it affects only holders created after this call.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    @NonNull
    public MyHolder getViewHolder(View view) {
        // Edits the inflated view's own layout params, so the reduced width stays with that view
        // for as long as the holder is reused.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The row gets width divided by 1.3, truncated to an int: a width of 1080 gives 830.77,
        // which is stored as 830.
        layoutParams.width = (int) (width / 1.3);
        return new MyHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_performance;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id as the view type, so holders built for this layout are reused
        // only for items that report the same id.
        return R.id.performance_item_id2;
    }

    /**
     * Holder for one event row; as an inner class, each instance also keeps a reference to the
     * PerformanceItem that built it.
     */
    public class MyHolder extends FastAdapter.ViewHolder<PerformanceItem> {
        @BindView(R.id.item_title_tv)
        TextView itemTitleTv;
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_performance_rv)
        RecyclerView itemPerformanceRv;
        @BindView(R.id.performance_ll)
        LinearLayout performanceLl;

        public MyHolder(View view) {
            super(view);
            // Fills the four @BindView fields through the generated binding class; a missing or
            // wrongly typed view throws here, before any bind.
            ButterKnife.bind(this, view);
        }

        /**
         * Left empty because bindView rewrites the title, date and inner adapter on every bind.
         */
        @Override
        public void unbindView(PerformanceItem item) {
        }

        @Override
        public void bindView(PerformanceItem item, List<Object> payloads) {
            // Titles longer than 8 characters are cut to their first 8 plus an ellipsis, so
            // "ABCDEFGHIJ" shows as "ABCDEFGH...", while an 8-character title shows whole. The
            // title must be non-null, since length() is called on it.
            if (item.getTitle().length() > 8) {
                itemTitleTv.setText(item.getTitle().substring(0, 8) + "...");
            } else {
                itemTitleTv.setText(item.getTitle());
            }
            // Only the end time is shown here; the start time is not read.
            itemDateTv.setText(item.getActivityTimeEnd());
            // A recycled holder drops the previous row's inner list; one is set below only if this
            // event has one.
            itemPerformanceRv.setAdapter(null);
            // An empty list leaves the inner list without an adapter; the list itself must be
            // non-null for size() to run.
            if (item.getAAtbilstTypes().size() > 0) {
                // type "5" lists the results of the first level instead of the levels themselves
                if (item.getAAtbilstTypes().get(0).getId().equals("5")) {
                    // A new adapter on each bind, so items from the holder's earlier binding do
                    // not carry over.
                    final FastItemAdapter mNumberPeopleItemAdapter = new FastItemAdapter();
                    // Each link of the chain is checked because the first level may be missing or
                    // may carry no results; in either case no adapter is set and the inner list
                    // stays empty.
                    if (item.getAAtbilstTypes().get(0).getAtbilstMatchLevels() != null &&
                            item.getAAtbilstTypes().get(0).getAtbilstMatchLevels().size() > 0 &&
                            item.getAAtbilstTypes().get(0).getAtbilstMatchLevels().get(0).getAtbilstMatchResults() != null) {
                        // add takes the whole result list, so the rows appear in list order.
                        mNumberPeopleItemAdapter.add(item.getAAtbilstTypes().get(0).getAtbilstMatchLevels().get(0).getAtbilstMatchResults());
                        itemPerformanceRv.setAdapter(mNumberPeopleItemAdapter);
                        // A new LinearLayoutManager on each bind, built from the row's context,
                        // stacks the rows vertically.
                        itemPerformanceRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                    }
                } else {
                    // In this branch the first type's levels themselves are the rows, and each
                    // AtbilstMatchLevelsBean draws itself through its own holder.
                    final FastItemAdapter mNumberPeopleItemAdapter = new FastItemAdapter();
                    // A null or empty level list leaves the inner list without an adapter.
                    if (item.getAAtbilstTypes().get(0).getAtbilstMatchLevels() != null &&
                            item.getAAtbilstTypes().get(0).getAtbilstMatchLevels().size() > 0) {
                        mNumberPeopleItemAdapter.add(item.getAAtbilstTypes().get(0).getAtbilstMatchLevels());
                        itemPerformanceRv.setAdapter(mNumberPeopleItemAdapter);
                        itemPerformanceRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                    }
                }
            }

        }
    }

    /**
     * Plain data for one type entry; it is not a list item itself, only the container whose levels
     * or results the event row shows.
     */
    public static class AAtbilstTypesBean {
        private String id;
        private String name;
        private boolean isNewRecord;
        /**
         * Read and written through getAtbilstMatchLevels and setAtbilstMatchLevels, the names that
         * bindView uses.
         */
        private List<AtbilstMatchLevelsBean> atbilstMatchResults;

        public List<AtbilstMatchLevelsBean> getAtbilstMatchLevels() {
            return atbilstMatchResults;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setAtbilstMatchLevels(List<AtbilstMatchLevelsBean> atbilstMatchLevels) {
            this.atbilstMatchResults = atbilstMatchLevels;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One level or result row, carrying a runner's name, number, rank and time; as an
         * AbstractItem it can be added directly to a FastItemAdapter.
         */
        public static class AtbilstMatchLevelsBean extends AbstractItem<AtbilstMatchLevelsBean, AtbilstMatchLevelsBean.MyHolder> {
            private String atbilstTypeId;
            private String name;
            private String mode;
            private String userName;
            private String userPhone;
            private String userNumber;
            private String resultRank;
            private String spentTime;
            private String image;
            private String id;
            private String updateDate;
            private String matchId;
            private String createDate;
            private boolean isNewRecord;
            private String delFlag;
            private String createBy;
            private String updateBy;
            /**
             * Nested results, which the event row shows in place of the levels for the first level
             * when the owning type's id is "5".
             */
            private List<NumberPeopleItem> atbilstMatchResults;

            public List<NumberPeopleItem> getAtbilstMatchResults() {
                return atbilstMatchResults;
            }

            public String getAtbilstTypeId() {
                return atbilstTypeId;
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

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getMode() {
                return mode;
            }

            public String getName() {
                return name;
            }

            public String getResultRank() {
                return resultRank;
            }

            public String getSpentTime() {
                return spentTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateDate() {
                return updateDate;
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

            public void setAtbilstMatchResults(List<NumberPeopleItem> atbilstMatchResults) {
                this.atbilstMatchResults = atbilstMatchResults;
            }

            public void setAtbilstTypeId(String atbilstTypeId) {
                this.atbilstTypeId = atbilstTypeId;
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

            public void setImage(String image) {
                this.image = image;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setResultRank(String resultRank) {
                this.resultRank = resultRank;
            }

            public void setSpentTime(String spentTime) {
                this.spentTime = spentTime;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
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

            @Override
            @NonNull
            public MyHolder getViewHolder(View view) {
                return new MyHolder(view);
            }

            @Override
            public int getLayoutRes() {
                return R.layout.item_numberpeople;
            }

            @Override
            public int getType() {
                // Its own view-type id, separate from the event row's, so FastAdapter keeps the
                // holders of the two layouts apart.
                return R.id.number_item_id;
            }

            /**
             * Like the outer holder, an inner class tied to the item that created it.
             */
            public class MyHolder extends FastAdapter.ViewHolder<AtbilstMatchLevelsBean> {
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

                public MyHolder(View view) {
                    super(view);
                    // Fills the five fields through the generated binding, so all five ids must be
                    // present in the inflated view.
                    ButterKnife.bind(this, view);
                }

                /**
                 * Empty because bindView sets every view on each bind, including the badge's
                 * visibility.
                 */
                @Override
                public void unbindView(AtbilstMatchLevelsBean item) {

                }

                /**
                 * The rank shown, and its badge, come from the item's resultRank, so a list that
                 * starts below first place still shows each runner's own place.
                 */
                @Override
                public void bindView(AtbilstMatchLevelsBean item, List<Object> payloads) {
                    // the first three places get a ranking badge
                    switch (item.getResultRank()) {
                        // resultRank must be non-null, since a switch on a null String throws. The
                        // match is exact, so "01" or " 1" gets no badge.
                        case "1":
                            itemNumberImg.setVisibility(View.VISIBLE);
                            // Glide loads the bundled icon into the image view, tied to the row's
                            // context.
                            Glide.with(itemView.getContext()).load(R.mipmap.ranking1_icon).into(itemNumberImg);
                            break;
                        case "2":
                            itemNumberImg.setVisibility(View.VISIBLE);
                            Glide.with(itemView.getContext()).load(R.mipmap.ranking2_icon).into(itemNumberImg);
                            break;
                        case "3":
                            itemNumberImg.setVisibility(View.VISIBLE);
                            Glide.with(itemView.getContext()).load(R.mipmap.ranking3_icon).into(itemNumberImg);
                            break;
                        default:
                            // Hiding the badge for every other rank also removes any badge left by
                            // the recycled holder's previous row.
                            itemNumberImg.setVisibility(View.GONE);
                            break;
                    }
                    // The rank text is set for every row, with or without a badge, so rank 4 shows
                    // only the text "4".
                    itemNumberTv.setText(item.getResultRank());
                    itemNameTv.setText(item.getUserName());
                    itemNumbernumTv.setText(item.getUserNumber());
                    itemDateTv.setText(item.getSpentTime());
                }
            }
        }
    }
}
