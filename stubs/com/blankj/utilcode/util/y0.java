// Stand-in for Blankj utilcode (com.blankj.utilcode.util.y0, the shortened SPUtils): the app's SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public class y0 {
    final SharedPreferences sp;

    y0() {
        sp = UtilsInitProvider.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static y0 i() {
        return SPUtils.getInstance();
    }

    public String q(String key) {
        return r(key, "");
    }

    public String r(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean f(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void B(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void F(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void H(String key) {
        sp.edit().remove(key).apply();
    }
}
