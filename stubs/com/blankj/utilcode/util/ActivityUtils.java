// Stand-in for Blankj utilcode (ActivityUtils): the published names, handed on to the shortened class a.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityUtils extends a {
    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> cls) {
        F0(cls);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> cls) {
        z0(extras, cls);
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        e(cls);
    }
}
