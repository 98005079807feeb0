package com.jalvator.game;

import android.app.Application;

import com.jl.sdk.common.JLApi;

public class GameApp extends Application {

    public static int appid = 1001;
    public static String appkey = "jlappkey";

    @Override
    public void onCreate() {
        super.onCreate();
        JLApi.applicationInit(this);
    }
}
