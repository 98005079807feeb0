package com.sdk.tysdk.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.widget.Toast;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.ui.TYAppService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCopy2(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("tysdk", text));
        show(context, "已复制");
    }

    public static boolean isLand(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** 初始化前记下 SDK 版本 */
    public static void putSDKInfo(Context context) {
        TYAppService.version = TYSDKManager.SDK_VER;
    }

    public static boolean isWeixinAvailible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 本包不含支付宝 SDK：订单无法在本机拉起支付宝，按失败回调 */
    public static void toAlipay(Activity activity, String orderInfo, Handler handler, NetCallBack callBack) {
        LG.e("AppUtils", "alipay sdk unavailable, order: " + orderInfo);
        if (callBack != null) {
            callBack.onInitFail(new ErrorMsg(101, "未安装支付宝支付组件"));
        }
    }

    public static String PJson(String json) {
        try {
            String s = json.trim();
            return s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2);
        } catch (Exception e) {
            return json;
        }
    }

    /** 今天是否已显示过游戏公告；首次调用时记为已显示 */
    public static boolean isShowNotice(Activity activity) {
        String key = "notice_" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        boolean shown = PreferencesUtils.getBoolean(activity, key);
        PreferencesUtils.putBoolean(activity, true, key);
        return shown;
    }
}
