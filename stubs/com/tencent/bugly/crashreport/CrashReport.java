// Stand-in for Bugly (com.tencent.bugly.crashreport.CrashReport): no crash service here; it keeps the settings it is given.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static Context context;
    private static String appId;
    private static boolean debug;

    public static void initCrashReport(Context c, String id, boolean isDebug) {
        // Only stores the arguments, while Bugly's real call starts crash reporting.
        context = c;
        appId = id;
        debug = isDebug;
    }
}
