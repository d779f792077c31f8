/*
 * Writes messages at debug level under a tag that init replaces; before init the default tag
 * applies.
 */
package com.garvetia.zetutiyu.log;

import android.util.Log;

/**
 * Logs the HTTP layer's messages under the tag given to init.
 */
public class HttpLogger {

    private static String tag = "HTTP_LOG_TAG";

    public static void init(String logTag, int methodCount, boolean showThreadInfo, int methodOffset) {
        tag = logTag;
    }

    public static void log(String msg) {
        Log.d(tag, msg);
    }
}
