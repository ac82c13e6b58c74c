/*
 * Converts objects to and from JSON through one shared Gson instance. Gson is thread-safe, so the
 * instance can be shared.
 */
package com.obvotix.xianzhi.app.util;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
