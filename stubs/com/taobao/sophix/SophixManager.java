// Stand-in for Sophix's SophixManager (com.taobao.sophix.SophixManager): keeps its settings and loads no patch;
// the query reports "no patch" to the listener.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final int CODE_NO_PATCH = 6;
    private static final SophixManager INSTANCE = new SophixManager();
    private Application application;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean debug;
    private boolean initialized;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application app) {
        application = app;
        return this;
    }

    public SophixManager setAppVersion(String version) {
        appVersion = version;
        return this;
    }

    public SophixManager setSecretMetaData(String id, String app, String rsa) {
        idSecret = id;
        appSecret = app;
        rsaSecret = rsa;
        return this;
    }

    public SophixManager setEnableDebug(boolean enable) {
        debug = enable;
        return this;
    }

    /**
     * Does nothing here, while the library turns on its full logging.
     */
    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener statusListener) {
        listener = statusListener;
        return this;
    }

    public void initialize() {
        initialized = true;
    }

    public void queryAndLoadNewPatch() {
        // Answers at once, on the caller's thread, that there is no patch, while the library asks
        // its server and answers later.
        if (initialized && listener != null) {
            listener.onLoad(0, CODE_NO_PATCH, "no patch for " + appVersion, 0);
        }
    }
}
