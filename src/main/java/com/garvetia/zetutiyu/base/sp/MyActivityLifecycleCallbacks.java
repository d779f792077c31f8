/*
 * Implements every callback of Application.ActivityLifecycleCallbacks with an empty body, so
 * registering it changes no behaviour; each method is the place to hook per-activity work at that
 * stage.
 */
package com.garvetia.zetutiyu.base.sp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's activity lifecycle hook; MyApp registers it. It keeps nothing: the started count is
 * MyApp's own.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Runs first for a given activity; savedInstanceState is null on a fresh launch and non-null
     * when the activity is rebuilt from saved state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
