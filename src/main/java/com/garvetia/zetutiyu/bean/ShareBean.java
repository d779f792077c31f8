/*
 * Holds the server's data for a track share card: two image addresses, a nested user with name,
 * avatar and creation date, the sport type id and three numeric totals. Read-only; strings and the
 * nested user stay null unless filled, while the numbers default to 0.
 */
package com.garvetia.zetutiyu.bean;

/**
 * What the share card of a track shows: pictures, the user, the sport type and the totals.
 */
public class ShareBean {

    private String shareBGUrl;
    private String shareEWMUrl;
    private UserBean user;
    private String typeId;
    private double distance;
    /**
     * Units are not fixed by this class; take them from where the values are produced.
     */
    private long time;
    private double space;

    public String getShareBGUrl() {
        return shareBGUrl;
    }

    public String getShareEWMUrl() {
        return shareEWMUrl;
    }

    public UserBean getUser() {
        return user;
    }

    public String getTypeId() {
        return typeId;
    }

    public double getDistance() {
        return distance;
    }

    public long getTime() {
        return time;
    }

    public double getSpace() {
        return space;
    }

    public static class UserBean {

        private String userName;
        private String avatar;
        private String createDate;

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
