/*
 * Converts objects to JSON text and back through one Gson instance that both methods share.
 */
package com.valrivio.seller.net;

import com.google.gson.Gson;

/**
 * JSON 转换
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
