// Stand-in for Blankj utilcode (SPUtils): the published names on the shortened y0.
package com.blankj.utilcode.util;

public final class SPUtils extends y0 {
    private SPUtils() {
    }

    /** A fresh wrapper each time: the Application behind it can change (one per Robolectric test). */
    public static SPUtils getInstance() {
        return new SPUtils();
    }

    public String getString(String key) {
        return q(key);
    }

    public String getString(String key, String defaultValue) {
        return r(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void put(String key, String value) {
        B(key, value);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        H(key);
    }
}
