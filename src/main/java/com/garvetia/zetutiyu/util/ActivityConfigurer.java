/*
 * One static hook that locks an activity to portrait by setting its requested orientation, so
 * screens need not set it each.
 */
package com.garvetia.zetutiyu.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.garvetia.zetutiyu.MyApp;

/**
 * Sets up each screen as it is created: the app's screens are portrait.
 */
public class ActivityConfigurer {

    public static void configure(Activity activity, MyApp app) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
