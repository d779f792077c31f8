/*
 * List item for one search result: it holds a track summary as plain fields (distance, times,
 * coordinates, climb, mark count, file location) plus a nested user record, and renders it as a
 * row through FastAdapter. FastAdapter inflates the layout from getLayoutRes, tells this item kind
 * apart by getType, and wraps the view with getViewHolder. The holder's constructor lets
 * ButterKnife fill its text views, and bindView then writes the title, the user's name and a
 * one-line summary.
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
import com.garvetia.zetutiyu.sport_motion.SportFormatter;

import java.util.List;

public class MapSerachItem extends AbstractItem<MapSerachItem, MapSerachItem.ViewHolder> {

    /**
     * bindView appends the kilometre label to this value unconverted and unrounded, so 3.5 prints
     * as 3.5 and 5 prints as 5.0.
     */
    private double distance;
    private double endLatitude;
    private double endLongitude;
    private String endName;
    private String endTime;
    private String fileName;
    private String filePath;
    private String id;
    private double maxHign;
    private String name;
    private double space;
    private double speed;
    private double startLatitude;
    private double startLongitude;
    private String startName;
    private String startTime;
    /**
     * Handed unchanged to SportFormatter.formatTime for the summary line.
     */
    private long time;
    private String timeStr;
    private double totalClimb;
    /**
     * Printed in the summary line followed by the marked-points label.
     */
    private int totalMarks;
    private String typeId;
    /**
     * Must be set before the item is bound: bindView calls getUser().getUserName() without a null
     * check.
     */
    private UserBean user;
    private String userId;

    public double getDistance() {
        return distance;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public String getEndName() {
        return endName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public double getMaxHign() {
        return maxHign;
    }

    public String getName() {
        return name;
    }

    public double getSpace() {
        return space;
    }

    public double getSpeed() {
        return speed;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public double getTotalClimb() {
        return totalClimb;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public String getTypeId() {
        return typeId;
    }

    public UserBean getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxHign(double maxHign) {
        this.maxHign = maxHign;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpace(double space) {
        this.space = space;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTotalClimb(double totalClimb) {
        this.totalClimb = totalClimb;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Layout inflated by FastAdapter for every row of this item type.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_map_search;
    }

    /**
     * A resource id used as the view type, so FastAdapter can keep these rows apart from other
     * item classes in the same list.
     */
    @Override
    public int getType() {
        return R.id.map_search_id;
    }

    /**
     * Called by FastAdapter only when it needs a new holder; existing holders are reused and just
     * rebound.
     */
    @NonNull
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Plain record for the track's owner; of its fields, this item displays only userName.
     */
    public static class UserBean{
        private String avatar;
        private String createDate;
        private String id;
        private String mobile;
        private String name;
        private String userName;
        private String userType;

        public String getAvatar() {
            return avatar;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * The bound fields are package-private because MapSerachItem$ViewHolder_ViewBinding, in the
     * same package, assigns them directly.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<MapSerachItem> {
        @BindView(R.id.gj_title_tv)
        TextView gjTitleTv;
        @BindView(R.id.gj_name_tv)
        TextView gjNameTv;
        @BindView(R.id.gj_content_tv)
        TextView gjContentTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs after super so itemView is set; fills the three @BindView fields through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(MapSerachItem item, List<Object> payloads) {
            gjTitleTv.setText(item.getName());
            gjNameTv.setText(item.getUser().getUserName());
            // With distance 5.2, three marks and time t, the line reads 5.2公里, then formatTime(t),
            // then 3个标注点, joined by commas.
            gjContentTv.setText(item.getDistance()+"公里,"+ SportFormatter.formatTime(item.getTime())+","+item.getTotalMarks()+"个标注点");
        }

        /**
         * Nothing to release: each bindView overwrites all three texts.
         */
        @Override
        public void unbindView(MapSerachItem item) {

        }
    }
}
