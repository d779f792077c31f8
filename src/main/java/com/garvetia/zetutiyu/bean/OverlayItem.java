/*
 * Describes one saved route as a list row for a FastAdapter list, and carries the route's data
 * fields plus a nested holder for its creator. The row's ViewHolder shows the name, the two
 * endpoints and a summary line. Its checkbox keeps a JSON list of ticked route ids under the
 * SPUtils key "OverlayId". Each bind and each tick change reloads that list and updates the item's
 * Pitch flag, and each tick change writes the list back. So the stored list, not the item object,
 * is what carries the ticks between item instances.
 */
package com.garvetia.zetutiyu.bean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.sport_motion.SportFormatter;

import java.util.ArrayList;
import java.util.List;

public class OverlayItem  extends AbstractItem<OverlayItem,OverlayItem.ViewHolder> {
    /**
     * FastAdapter uses this id as the item's view type, so rows of this kind are only recycled
     * into holders of the same kind.
     */
    @Override
    public int getType() {
        return R.id.map_overlay_id;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_map_overlay;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * 路线id
     */
    private String id;
    /**
     * 路线名
     */
    private String name;
    /**
     * 起点名
     */
    private	String startName;
    /**
     * 终点名
     */
    private	String endName;
    /**
     * 距离
     */
    private double distance;
    /**
     * 总爬升
     */
    private double totalClimb;
    /**
     * 最高海拔
     */
    private double maxHign;
    /**
     * 用时
     */
    private long time;
    /**
     * 用时
     */
    private String timeStr;
    /**
     * 平均配速
     */
    private double speed;
    /**
     * 最大配速
     */
    private double space;
    /**
     * 创建人ID
     */
    private String userId;
    /**
     * 类型ID
     */
    private String	typeId;
    /**
     * 创建人
     */
    private UserBean user;
    /**
     * 文件路径
     */
    private  String filePath;
    /**
     * 文件名
     */
    private String  fileName;

    private double startLatitude;

    private double startLongitude;

    private double endLatitude;

    private double endLongitude;

    private String startTime;

    private String endTime;

    private int totalMarks ;

    /**
     * Tick state shown by the row checkbox. It starts false, bindView raises it when the id is in
     * the saved list, and the checkbox listener sets it to the new checked state.
     */
    private boolean  Pitch = false;


    /**
     * Plain holder for the route creator; it only stores and returns strings and has no logic.
     */
    public static class UserBean {
        /**
         * 用户ID
         */
        private String id;
        /**
         * 用户名
         */
        private String userName;
        /**
         * 用户类型
         */
        private String userType;
        /**
         * 头像
         */
        private String avatar;
        /**
         * 手机号
         */
        private String mobile;
        /**
         * 用户创建时间
         */
        private String createDate;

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

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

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

    private List<String> listid= new ArrayList<>();

    /**
     * Each holder keeps its own copy of the saved id list, loaded when the holder is constructed
     * and again on every bind.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<OverlayItem> {

        @BindView(R.id.gj_title_tv)
        TextView gjTitleTv;
        @BindView(R.id.gj_name_tv)
        TextView gjNameTv;
        @BindView(R.id.gj_content_tv)
        TextView gjContentTv;
        @BindView(R.id.pay_rb)
        CheckBox payRb;
        /**
         * 选中的路线id，以JSON保存在 "OverlayId" 中
         */
        private List<String> listid = new ArrayList<>();
        /**
         * Binds the four views first, so the fields exist before any bind, then takes an initial
         * copy of the saved id list. With no saved value, the copy stays an empty ArrayList.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            String str = SPUtils.getInstance().getString("OverlayId","");
            // Both an empty string, the default when the key is absent, and the literal text
            // "null" are skipped, so parsing only runs on stored JSON.
            if (!str.equals("")&&!str.equals("null")){
                listid = GsonUtils.fromJson(str , new TypeToken<List<String>>() {}.getType());
            }
        }

        @Override
        public void bindView(final OverlayItem item, List<Object> payloads) {
            // This only ever sets Pitch to true. An item already selected is not cleared here,
            // even if its id is no longer saved. The saved list is reloaded first, because a
            // route unticked in another holder since this copy was taken must stay unticked.
            String str = SPUtils.getInstance().getString("OverlayId","");
            if (!str.equals("")&&!str.equals("null")){
                listid = GsonUtils.fromJson(str , new TypeToken<List<String>>() {}.getType());
            }
            // The stored id is the receiver of equals, so an item whose id is null never matches
            // and is not raised.
            for (String s:listid) {
                if (s.equals(item.getId())){
                    item.setPitch(true);
                }
            }
            gjTitleTv.setText(item.getName());
            gjNameTv.setText(item.getStartName()+" - "+item.getEndName());
            // For example, distance 12.5 with 3 marks gives "12.5公里,<formatted time>,3个标注点". The
            // double is concatenated as it is, so 12 shows as "12.0".
            gjContentTv.setText(item.getDistance()+"公里,"+ SportFormatter.formatTime(item.getTime())+","+item.getTotalMarks()+"个标注点");
            // The listener is replaced before setChecked below. So if a recycled checkbox changes
            // state, the callback updates this item and the saved list, not the item previously
            // bound to this holder.
            payRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Rereads the saved list at click time, so ticks made through other holders
                    // since this holder's last load are kept when the list is written back.
                    String str = SPUtils.getInstance().getString("OverlayId","");
                    if (!str.equals("")&&!str.equals("null")){
                        listid = GsonUtils.fromJson(str , new TypeToken<List<String>>() {}.getType());
                    }
                    item.setPitch(isChecked);
                    // On tick the id is appended only when absent, so repeated ticks of one route
                    // keep a single entry. For example, with ["a","b"] saved, id "b" leaves the
                    // list unchanged, while id "c" gives ["a","b","c"].
                    if (isChecked){
                        boolean flag = true;
                        if (isChecked){
                            for (String s:listid) {
                                if (s.equals(item.getId())){
                                    flag = false;
                                }
                            }
                            if (flag){
                                listid.add(item.getId());
                            }
                        }else {
                            listid.remove(item.getId());
                        }

                    }else {
                        // On untick, List.remove(Object) drops only the first matching entry; from
                        // ["a","b"], unticking "a" leaves ["b"].
                        listid.remove(item.getId());
                    }
                    // Every change, tick or untick, rewrites the whole list as JSON under the same
                    // key.
                    SPUtils.getInstance().put("OverlayId",GsonUtils.toJson(listid));

                }
            });
            // Setting the state here fires the listener above whenever the box's current state
            // differs. That also rewrites the saved list to match Pitch.
            payRb.setChecked(item.isPitch());
        }

        /**
         * Nothing is detached here. The checkbox keeps its listener, still tied to the old item,
         * until the next bindView replaces it.
         */
        @Override
        public void unbindView(OverlayItem item) {

        }
    }
    public boolean isPitch() {
        return Pitch;
    }

    /**
     * Only changes the model; the checkbox shows the new value on the next bind.
     */
    public void setPitch(boolean pitch) {
        Pitch = pitch;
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

    /**
     * Defaults to true through the field initialiser at the end of the class.
     */
    public boolean isOverlay() {
        return overlay;
    }

    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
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
     * 是否添加到地图展示
     */
    private boolean overlay = true;
}
