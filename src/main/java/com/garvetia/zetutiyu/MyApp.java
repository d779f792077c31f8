/*
 * Sets up process-wide state at startup. onCreate calls initApp, which installs the refresh-layout
 * texts, stores the context and instance in statics, and starts the WeChat, JPush, X5, MobSDK,
 * Bugly, camera-log, HTTP-log and iFlytek SDKs in a fixed order. The refresh header and footer
 * builders are registered earlier, in a static block that runs when the class loads. Two activity
 * lifecycle callbacks are registered, and the anonymous one keeps the started-activity count that
 * isBackground reads. SophixStubApplication names this class as its real application through
 * SophixEntry.
 */
package com.garvetia.zetutiyu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.otaliastudios.cameraview.CameraLogger;
import com.garvetia.zetutiyu.base.sp.MyActivityLifecycleCallbacks;
import com.garvetia.zetutiyu.base.sp.ZtLib;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.log.HttpLogger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApp extends Application  {
    /**
     * Null until initApp assigns it, so getAppContext returns null if it is called before onCreate
     * runs.
     */
    private static Context appContext;

    /**
     * Shared WeChat API handle; it is null until initWeChat runs inside initApp.
     */
    public static IWXAPI mWxApi;

    /**
     * 应用实例
     */
    private static MyApp mInstance;

    public static SpeechSynthesizer synthesizer;
    /**
     * 是否为调试模式
     */
    public static boolean DEBUG = true;

    private static Handler handler;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The creator runs for each layout that has no header of its own, so every such layout
            // gets its own new ClassicsHeader rather than a shared one.
            layout.setPrimaryColorsId(R.color.white, R.color.color_666666);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });

    }

    /**
     * 生命周期管理
     */
    private MyActivityLifecycleCallbacks activityLifecycleCallbacks = new MyActivityLifecycleCallbacks();

    private static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initJPush(){
        // DEBUG is still true at this point because initApp clears it only after initJPush
        // returns, so JPush is put in debug mode.
        JPushInterface.setDebugMode(DEBUG);
        // 初始化 JPush
        JPushInterface.init(this);
    }

    //初始化HTTP日志
    private void initHttpLogger() {
       HttpLogger.init("HTTP_LOG_TAG", 0, false, 0);
    }

    /**
     * 设置上下拉刷新的文本
     */
    private void setRefreshTexts(){
        // 设置刷新头的下拉刷新、及松开刷新提示文本
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(
                R.string.refresh_header_pulling);
        // These are static fields, so the texts apply to every header and footer created
        // afterwards. They are read from resources once at startup, so a later locale change is
        // not picked up unless this method runs again.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.refresh_header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.refresh_header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(
                R.string.refresh_header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.refresh_header_failed);

        // 设置刷新尾正在加载提示文本
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.refresh_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.refresh_footer_release);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.refresh_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.refresh_footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.refresh_footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.refresh_footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.refresh_footer_nothing);
    }
    /**
     * 获取全局Context
     */
    public static Context getAppContext() {
        return appContext;
    }
    public static MyApp getInstance() {
        // Returns null until initApp reaches the assignment that follows JPush setup, so the
        // earlier init steps cannot rely on it.
        return mInstance;
    }
    /**
     * 初始化WX sdk
     */
    private void initWeChat() {
        // The third argument asks the SDK to check the app signature; registration then uses the
        // same app id that created the handle.
        mWxApi = WXAPIFactory.createWXAPI(this, AppConfig.WECHAT_APP_ID, true);
        mWxApi.registerApp(AppConfig.WECHAT_APP_ID);
    }
    private void initX5() {
        // A null callback means the outcome of X5 initialisation is never reported back to this
        // class.
        QbSdk.initX5Environment(getApplicationContext(), null);
    }

    public MyActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        // Returns the same instance that initApp registers, so callers read the object the
        // framework notifies.
        return activityLifecycleCallbacks;
    }

    protected void initApp() {
        // 设置上下拉刷新的文本
        setRefreshTexts();
        // Assigned after setRefreshTexts, which reads resources through this Application directly
        // and does not need the static.
        appContext = getApplicationContext();
        // 初始化Wechat
        initWeChat();
        // 初始化极光推送
        initJPush();
        // From here on DEBUG stays false for the rest of the process; among the init steps, only
        // JPush saw true.
        DEBUG = false;
        mInstance = this;
        // ZtLib is started after mInstance is set, so getInstance is already non-null during this
        // call.
        ZtLib.onCreate(this);

        initX5();
        // Registered before the anonymous counter below, so the framework notifies it first for
        // each activity event.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // 同意隐私协议并初始化MobSDK
        MobSDK.submitPolicyGrantResult(true, null);
        MobSDK.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);
        // 初始化并记录日志
        initHttpLogger();

        SpeechUtility.createUtility(MyApp.this, "appid=YOUR_IFLYTEK_APP_ID");

        // This second callback only counts started activities; its other events are left empty.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from dropping below zero.
                if (startedCount > 0)
                    startedCount--;

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
    /**
     * 已启动的Activity数量
     */
    private int startedCount = 0;

    public boolean isBackground() {
        // For example, two activities started and one stopped leave a count of 1, so this returns
        // false; after both stop the count is 0 and it returns true.
        return startedCount <= 0;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first, so every SDK set up in initApp starts after the framework has
        // finished its own Application setup.
        initApp();
    }
}
