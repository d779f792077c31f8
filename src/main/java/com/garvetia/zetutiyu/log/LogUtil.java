/*
 * Static wrappers over android.util.Log at debug, info, verbose and error levels, with or without
 * a tag; the untagged forms use "zetu", and the extra names (debug, log, logInfo, error, logError,
 * logWithTag) all delegate to d, i or e.
 */
package com.garvetia.zetutiyu.log;

import android.util.Log;

/**
 * The app's debug logger. Messages may be any value, null included.
 */
public class LogUtil {

    private static final String TAG = "zetu";

    public static void d(String msg) {
        // String.valueOf turns null into "null", because android.util.Log throws on a null
        // message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        // valueOf runs twice on this path, which is harmless: the second call sees a String
        // already.
        d(String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void log(Object msg) {
        d(String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logInfo(String msg) {
        i(msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }
}
