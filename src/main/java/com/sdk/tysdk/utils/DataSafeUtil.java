package com.sdk.tysdk.utils;

import java.security.MessageDigest;

public final class DataSafeUtil {

    /** 最近一次 getApiToken 所用的时间戳，随请求以 code 发送，服务端据此校验 api_token */
    public static String code;

    /** api_token = md5(action + 时间戳 + clientKey) */
    public static String getApiToken(String action, long timestamp, String clientKey) {
        code = String.valueOf(timestamp);
        return md5(action + timestamp + clientKey);
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
