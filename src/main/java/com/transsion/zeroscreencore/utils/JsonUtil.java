package com.transsion.zeroscreencore.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {

    /**
     * Reads a JSON array into a list of cls. Malformed JSON throws JsonSyntaxException; null or
     * empty input gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonStrToList(String json, Class<T> cls) {
        return (List<T>) new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
