// Stand-in for Blankj utilcode (ActivityUtils): starts and finishes activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> cls) {
        startActivity(null, cls);
    }

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public static void startActivity(Bundle extras, Class<? extends Activity> cls) {
        Activity top = null;
        for (Activity activity : UtilsFileProvider.stack()) {
            if (!activity.isFinishing()) {
                top = activity;
            }
        }
        Context context = top != null ? top : UtilsFileProvider.app();
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> cls) {
        for (Activity activity : UtilsFileProvider.stack()) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : UtilsFileProvider.stack()) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : UtilsFileProvider.stack()) {
            activity.finish();
        }
    }
}
