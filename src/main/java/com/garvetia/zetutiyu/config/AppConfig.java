/*
 * Process-wide constants and mutable static fields that the rest of the app reads and writes
 * directly. File paths are built once, at class load, from the device's external media
 * directories. The non-final fields hold cached user, order and location state plus badge views,
 * shared by every screen with no synchronisation.
 */
package com.garvetia.zetutiyu.config;

import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.PathUtils;

/**
 * Describe:          App配置类
 */
public class AppConfig {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final int MAX_COUNT = 15;
    public static final String HTTP_LOG_TAG = "http_log_tag";

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int SERVER_PORT = 8888;

    /**
     * Paths are fixed, so each writer to one of them replaces the previous file.
     */
    public static final String VIDEO_PATH = PathUtils.getExternalMoviesPath() + "/video.mp4";
    public static final String TEST_DIR = PathUtils.getExternalMusicPath() + "/test/";
    public static final String VOICE_PATH = PathUtils.getExternalMusicPath() + "/test/Voice.mp3";
    /**
     * saveBitmapFile writes here, so each saved bitmap overwrites the last one.
     */
    public static final String IMAGE_PATH = PathUtils.getExternalPicturesPath() + "/image.png";

    /**
     * Static references to badge views that screens update directly; they stay reachable after
     * their screen closes.
     */
    public static TextView HOME_MESSAGE_BADGE;
    public static TextView MY_MESSAGE_BADGE;

    /**
     * Shared unread message count, starting at 0.
     */
    public static int MESSAGE_COUNT = 0;


    /**
     * Cached values start as empty strings, not null, and stay so until code assigns them.
     */
    public static String CACHED_MATCH_ID = "";
    public static String CACHED_NAME = "";
    public static String CACHED_AVATAR = "";
    public static String CACHED_MODE = "";
    public static String CACHED_CITY = "";

    public static String CACHED_ORDER_ID = "";

    public static String CACHED_RACE_NAME = "";

    public static boolean IS_LOGGED_IN = false;

    /**
     * Null until code stores a location, so readers must handle null.
     */
    public static LatLng CURRENT_LOCATION = null;

    public static String CACHED_CODE = "";

    public static String CACHED_EXTRA= "";

}
