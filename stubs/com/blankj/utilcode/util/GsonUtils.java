// Stand-in for Blankj utilcode (GsonUtils): hands on to Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtils {
    /**
     * Plain Gson; Blankj's serializes nulls, skips HTML escaping.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
