package com.sdk.tysdk.utils;

public final class Config {

    /** 服务器地址：系统属性 ty.server，未设置时为正式地址 */
    public static String TYY_BASE_URL = System.getProperty("ty.server", "https://sdk3.example");

    public static final String TYY_BASE_APPID = "1001";
}
