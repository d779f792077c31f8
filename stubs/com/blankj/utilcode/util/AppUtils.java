// Stand-in for Blankj utilcode (AppUtils): installed-app check and the app's name.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            UtilsFileProvider.app().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppName() {
        Application app = UtilsFileProvider.app();
        return app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
    }
}
