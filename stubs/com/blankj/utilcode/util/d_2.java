// Stand-in for Blankj utilcode (com.blankj.utilcode.util.d_2, AppUtils): installed-app check and the app's name.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class d_2 {
    private d_2() {
    }

    public static boolean M(String packageName) {
        try {
            UtilsInitProvider.app().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String j() {
        Application app = UtilsInitProvider.app();
        return app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
    }
}
