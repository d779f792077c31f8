// Stand-in for Blankj utilcode (com.blankj.utilcode.util.i0, LogUtils): writes a line to the log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class i0 {
    private i0() {
    }

    public static void l(String message) {
        Log.d("LogUtils", message);
    }
}
