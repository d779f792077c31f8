// Stand-in for Blankj utilcode (com.blankj.utilcode.util.d0, the shortened GsonUtils): hands on to Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class d0 {
    private static final Gson GSON = new Gson();

    protected d0() {
    }

    public static <T> T h(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T i(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String v(Object object) {
        return GSON.toJson(object);
    }
}
