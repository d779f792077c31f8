// Stand-in for Blankj utilcode (com.blankj.utilcode.util.a, the shortened ActivityUtils): starts and finishes activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class a {
    protected a() {
    }

    public static void F0(Class<? extends Activity> cls) {
        z0(null, cls);
    }

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public static void z0(Bundle extras, Class<? extends Activity> cls) {
        Activity top = null;
        for (Activity activity : UtilsInitProvider.stack()) {
            if (!activity.isFinishing()) {
                top = activity;
            }
        }
        Context context = top != null ? top : UtilsInitProvider.app();
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean T(Class<? extends Activity> cls) {
        for (Activity activity : UtilsInitProvider.stack()) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public static void e(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(UtilsInitProvider.stack())) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public static void h() {
        for (Activity activity : new ArrayList<>(UtilsInitProvider.stack())) {
            activity.finish();
        }
    }
}
