/*
 * Builds every in-app page address by appending a path to one H5 root, fixed once when the class
 * loads.
 */
package com.garvetia.zetutiyu.http;

/**
 * Web pages opened in MyWebView, on the same host as the API (setting zetu.api.base).
 */
public class ApiUrls {
    /**
     * Reads the system property at class load, so set it before first use. The value must end with
     * "/", since "h5/" is appended directly.
     */
    private static final String H5 = System.getProperty("zetu.api.base", "http://app.example/") + "h5/";

    /**
     * Equal to the root itself, trailing slash included.
     */
    public static final String H5_BASE_URL = H5;
    public static final String WEB_PAGE_URL = H5 + "page";
    public static final String LOCATION_PAGE_URL = H5 + "nearby";
    public static final String MESSAGE_URL = H5 + "message";
    public static final String PERSONAL_URL = H5 + "personal";
    public static final String SETTING_URL = H5 + "setting";
    public static final String ORDER_URL = H5 + "order";
    public static final String GAME_URL = H5 + "game";
    public static final String RECORD_URL = H5 + "record";
    public static final String ABOUT_URL = H5 + "about";
    public static final String TUTORIAL_URL = H5 + "tutorial";
    //商城
    public static final String SHOP_URL = H5 + "shop";
    //紧急联系人页；选中的联系人以 type=contactback 回传到同一页
    public static final String LINKMAN_URL = H5 + "linkman";
    //资讯详情
    public static final String NEWS_URL = H5 + "news";
}
