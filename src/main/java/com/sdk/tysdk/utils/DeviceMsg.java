package com.sdk.tysdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.Serializable;

/** 设备信息 */
public class DeviceMsg implements Serializable {

    public String imeil;
    public String deviceinfo;
    public String userua;

    public DeviceMsg(Context context) {
        imeil = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceinfo = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        userua = System.getProperty("http.agent");
    }
}
