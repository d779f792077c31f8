// Stand-in for Sophix's SophixManager (com.taobao.sophix, shortened c_2): keeps its settings and loads no patch;
// the query reports "no patch" to the listener.
package com.taobao.sophix;

import android.app.Application;

public class c_2 {
    private static final int CODE_NO_PATCH = 6;
    private static final c_2 INSTANCE = new c_2();
    private Application application;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean debug;
    private boolean initialized;
    private com.taobao.sophix.i.a listener;

    public static c_2 b() {
        return INSTANCE;
    }

    public c_2 i(Application app) {
        application = app;
        return this;
    }

    public c_2 h(String version) {
        appVersion = version;
        return this;
    }

    public c_2 q(String id, String app, String rsa) {
        idSecret = id;
        appSecret = app;
        rsaSecret = rsa;
        return this;
    }

    public c_2 k(boolean enable) {
        debug = enable;
        return this;
    }

    public c_2 l() {
        return this;
    }

    public c_2 n(com.taobao.sophix.i.a statusListener) {
        listener = statusListener;
        return this;
    }

    public void d() {
        initialized = true;
    }

    public void f() {
        if (initialized && listener != null) {
            listener.a(0, CODE_NO_PATCH, "no patch for " + appVersion, 0);
        }
    }
}
