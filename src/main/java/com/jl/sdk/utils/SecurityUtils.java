package com.jl.sdk.utils;

import java.security.MessageDigest;

public class SecurityUtils {

    /** 对 UTF-8 字节计算 MD5，返回 32 位小写十六进制字符串。 */
    public static String getMD5Str(String str) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
