// Stand-in for Blankj utilcode (GsonUtils): the published names on the shortened d0.
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class GsonUtils extends d0 {
    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return h(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return i(json, type);
    }

    public static String toJson(Object object) {
        return v(object);
    }
}
