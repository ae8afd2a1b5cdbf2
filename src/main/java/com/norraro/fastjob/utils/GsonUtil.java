/*
 * Converts between JSON and Java objects through one shared Gson instance.
 */
package com.norraro.fastjob.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at runtime; erasure would otherwise yield generic map
        // elements.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
