package com.jl.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;

/** 随请求上报的设备标识；设备无法提供的项返回 ""。 */
public class DeviceInfo {

    private final Context context;
    private final TelephonyManager telephony;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public String getUuid() {
        return text(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getImei() {
        try {
            return text(telephony.getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public String getImsi() {
        try {
            return text(telephony.getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public String getNativePhoneNumber() {
        try {
            return text(telephony.getLine1Number());
        } catch (Exception e) {
            return "";
        }
    }

    public String getDeviceScreen() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public String getSerialId() {
        return Build.SERIAL;
    }

    public String getSystemInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getSystemVer() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        try {
            return text(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getMac() {
        try {
            StringBuilder mac = new StringBuilder();
            for (byte b : NetworkInterface.getByName("wlan0").getHardwareAddress()) {
                mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
