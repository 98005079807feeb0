/*
 * Reads and writes boolean and long flags in Android SharedPreferences files, opening the named
 * file in MODE_PRIVATE on each call instead of caching it. COUPON_FLAG holds the agreement flag,
 * the agreement time and the generic boolean keys, PRE_DIR_2 holds the quick-login and OPEN_YYY
 * switches, PRE_DIR holds the float-notice and init flags, and isFirst uses its own file. Some
 * writers use apply, which writes to disk asynchronously, while others use commit, which blocks
 * until the write finishes.
 */
package com.sdk.tysdk.db.shareprefreneces;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.tysdk.ui.TYAppService;

public final class PreferencesUtils {
    public static final String PRE_DIR = "game_pay_sdk";
    public static final String INIT_STATUS = "INIT_STATUS";
    public static final String QUIK_LOGIN="IS_QUIK_LOGIN";
    public static final String OPEN_YYY="IS_OPEN_YYY";
    public static final String PRE_DIR_2 = "tysdk_user";
    /**
     * Serves as a preferences file name rather than a key, shared by the agreement methods and the
     * two-key boolean methods.
     */
    public static final String COUPON_FLAG = "coupon_gift";
    public static final String NEWS_READ_FLAG = "news_read";
    public static final String FLOAT_NOTICE="IS_NOTICE";
    public static final String AGREESPLASH = "agreesplash";
    public static final String AGREE_TIME = "agree_time";

    public static void putAGREESPlash(Context context,boolean agree) {
       context.getSharedPreferences(COUPON_FLAG, Context.MODE_PRIVATE).edit().putBoolean(AGREESPLASH, agree).apply();
    }

    public static boolean getAGREESplash(Context context) {
        return context.getSharedPreferences(COUPON_FLAG, Context.MODE_PRIVATE).getBoolean(AGREESPLASH,false);
    }
    public static void putAGREE_TIME(Context context,long time) {
        // Updates the static copy in TYAppService before the asynchronous write, so code reading
        // that field sees the new time at once.
        TYAppService.agree_time=time;
        context.getSharedPreferences(COUPON_FLAG, Context.MODE_PRIVATE).edit().putLong(AGREE_TIME, time).apply();
    }

    public static long getAGREE_TIME(Context context) {
        // Returns 0 when no agreement time has ever been stored.
        return context.getSharedPreferences(COUPON_FLAG, Context.MODE_PRIVATE).getLong(AGREE_TIME,0);
    }
    public static void putBoolean(Context context,boolean flag,String key) {
        // Always writes to the COUPON_FLAG file with a blocking commit; the matching getBoolean
        // returns false for a key never written.
        context.getSharedPreferences(COUPON_FLAG, Context.MODE_PRIVATE).edit().putBoolean(key, flag).commit();
    }

    public static boolean getBoolean(Context context,String key) {
        return context.getSharedPreferences(COUPON_FLAG, Context.MODE_PRIVATE).getBoolean(key,false);
    }
    /**
     * 在指定的偏好文件中保存布尔标识
     */
    public static void putBoolean(Context context,String rootkey,String key,boolean showflag) {
        // rootkey names the preferences file, so read the value back with the three-argument
        // getBoolean using the same rootkey and key.
        context.getSharedPreferences(rootkey, Context.MODE_PRIVATE).edit().putBoolean(key, showflag).commit();
    }

    public static boolean getBoolean(Context context,String rootkey,String key) {
        return context.getSharedPreferences(rootkey, Context.MODE_PRIVATE).getBoolean(key,false);
    }


    public static void saveisShowQuikLogin(Context context, boolean show) {
        context.getSharedPreferences(PRE_DIR_2, Context.MODE_PRIVATE).edit().putBoolean(QUIK_LOGIN, show).commit();
    }
    public static boolean getisShowQuikLogin(Context context) {
        return context.getSharedPreferences(PRE_DIR_2, Context.MODE_PRIVATE).getBoolean(QUIK_LOGIN, false);
    }
    public static void saveOpenYYY(Context context, boolean open) {
        context.getSharedPreferences(PRE_DIR_2, Context.MODE_PRIVATE).edit().putBoolean(OPEN_YYY, open).commit();
    }
    public static boolean getIsOpenYYY(Context context) {
        // Defaults to true, unlike the other readers, so the switch counts as on until
        // saveOpenYYY(context, false) is stored.
        return context.getSharedPreferences(PRE_DIR_2, Context.MODE_PRIVATE).getBoolean(OPEN_YYY, true);
    }
    public static void savefloatnotice(Context context) {
        // Can only set the flag to true; no method here clears it.
        context.getSharedPreferences(PRE_DIR, Context.MODE_PRIVATE).edit().putBoolean(FLOAT_NOTICE, true).commit();
    }
    public static boolean getfolatnotice(Context context) {
        return context.getSharedPreferences(PRE_DIR, Context.MODE_PRIVATE).getBoolean(FLOAT_NOTICE, false);
    }
    public static void saveInitedStatus(boolean initStatus, Context context) {
        context.getSharedPreferences(PRE_DIR, Context.MODE_PRIVATE).edit().putBoolean(INIT_STATUS, initStatus).commit();
    }
    public static boolean getInitStatus(Context context) {
        return context.getSharedPreferences(PRE_DIR, Context.MODE_PRIVATE).getBoolean(INIT_STATUS, false);
    }
    public static boolean isFirst(Context context){
        // Uses its own file, so its flag is independent of every other key here.
        SharedPreferences sharedPreferences=context.getSharedPreferences("yby_icon_fisrt",Context.MODE_PRIVATE);
        // The default of true makes the very first call return true.
        boolean isFirst=sharedPreferences.getBoolean("isfirst",true);
        if(isFirst){
            // Stores false so every later call returns false; apply updates the in-memory value at
            // once, so a second call made right away also returns false.
            sharedPreferences.edit().putBoolean("isfirst",false).apply();
        }
        return isFirst;
    }
}
