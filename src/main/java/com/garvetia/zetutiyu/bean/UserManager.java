/*
 * Static helpers that store and read two user identifiers through ZtLib's key-value store under
 * fixed keys; a save overwrites any earlier value.
 */
package com.garvetia.zetutiyu.bean;

import com.garvetia.zetutiyu.base.sp.ZtLib;

/**
 * The logged-in user's id and WeChat unionid, kept in the app's preferences. "" when none is stored.
 */
public class UserManager {

    /**
     * These key names address stored values; renaming them loses what earlier runs saved.
     */
    private static final String USER_ID = "userId";
    private static final String UNIONID = "unionid";

    public static String getUserId() {
        return ZtLib.getInstance().getDataString(USER_ID);
    }

    public static void saveUserId(String userId) {
        ZtLib.getInstance().setData(USER_ID, userId);
    }

    public static String getUnionid() {
        return ZtLib.getInstance().getDataString(UNIONID);
    }

    public static void saveUnionid(String unionid) {
        ZtLib.getInstance().setData(UNIONID, unionid);
    }
}
