// Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk): no X5 core to load; the web view is android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    private static Context context;

    /**
     * The callback is never called, unlike X5, which reports through it when the core and the view
     * have loaded.
     */
    public static void initX5Environment(Context c, Object callback) {
        context = c;
    }
}
