/*
 * Holds a profile's display name and avatar address; both stay null unless filled from outside.
 */
package com.garvetia.zetutiyu.bean;

/**
 * The user's profile: name and avatar URL.
 */
public class MyUserBean {

    private String userName;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
