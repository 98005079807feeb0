package com.sdk.tysdk.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class JsonUtil {

    /** 解析失败返回 null */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            LG.e("JsonUtil", "parse " + cls.getSimpleName() + " failed: " + e.getMessage());
            return null;
        }
    }

    /** 取字段的文本值（对象取其 JSON 文本），没有时为 "" */
    public static String getFieldValue(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
