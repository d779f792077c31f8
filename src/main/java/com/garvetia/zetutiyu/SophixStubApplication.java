/*
 * Serves as the process entry point: it installs MultiDex and the Sophix hot-fix manager before
 * the real application, MyApp, which the nested SophixEntry stub declares. attachBaseContext
 * installs MultiDex and then configures Sophix with the app version, metadata, debug logging and a
 * load-status listener. onCreate then asks Sophix to query for a new patch and load it. The
 * listener only logs the result codes.
 */
package com.garvetia.zetutiyu;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String tag = "SophixStubApplication";

    public SophixStubApplication() {
        patchTag = "";
    }
    private String patchTag;// 自定义补丁版本标识


    /**
     * 安装MultiDex并初始化Sophix
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before initSophix, so Sophix is configured only after multidex support is in
        // place.
        MultiDex.install(this);// 初始化multidex
        initSophix();// 初始化Sophix
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after initialize was called from attachBaseContext, so the manager is already
        // configured when the query starts.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * 初始化 HotFix
     */
    private void initSophix() {
        // Used as a fallback when the package lookup throws. The exception is swallowed, so in
        // that case Sophix sees version 0.0.0.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }

        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("xxx", "xxx", patchTag)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
//补丁加载回调通知
                        Log.e(tag, "onLoad: " + code);
                        // Every code is logged at error level above; only codes 1 and 12 also get
                        // an info line.
                        if (code == 1) {
// 表明补丁加载成功
                            Log.i(tag, "sophix load patch success!");
                        } else if (code == 12) {
// 补丁加载成功，需要重启APP来生效
                            Log.i(tag, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                })
                .initialize();
    }

    /**
     * 声明真正的application
     */
    @SophixEntry(value = MyApp.class)
    @Keep
    static class RealApplicationStub {
    }
}
