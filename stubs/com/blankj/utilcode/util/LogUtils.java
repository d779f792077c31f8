// Stand-in for Blankj utilcode (LogUtils): file() writes the line to logcat (no log file is kept here).
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void file(Object content) {
        Log.d("LogUtils", String.valueOf(content));
    }
}
