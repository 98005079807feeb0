package com.jl.sdk.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {

    public static int appId;
    public static String appKey;
    public static String Sessid = "";
    public static String Token = "";
    public static Map<String, String> initMap = new HashMap<String, String>();
    public static String uid = "";
    public static String gametoken;
    public static String time;
    public static String userName;
    public static String USERURL;
    public static String ORDERURL;
    public static String LIBAOURL;
    public static String SERVICEURL;
    public static String TUIJIANURL;
    public static String TERMSOFSERVICEURL;
    public static String PURL;
    public static boolean show;
    public static List<HashMap<String, String>> userList = new ArrayList<HashMap<String, String>>();

    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(Context context, String name) {
        return context.getString(resourceId(context, name, "string"));
    }

    public static void saveMap(String account, String password, String uid) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account", account);
        map.put("password", password);
        map.put("uid", uid);
        userList.add(map);
    }
}
