package com.sdk.tysdk.ui;

import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.utils.DeviceMsg;

import java.math.BigDecimal;

/**
 * SDK 全局状态
 */
public final class TYAppService {

    public static String appid;
    public static String agentid;
    public static String clientId;
    public static String clientKey;
    public static String token;
    public static DeviceMsg dm;
    public static TYUserInfo tyuserinfo;
    public static NewInitSdkBean sNewInitSdkBean;
    public static boolean sSDKInit;

    public static String mem_id;
    public static String small_mem_id;
    public static String server_id;
    public static String version;

    public static int redindex;
    public static int pay_pwd_free;
    public static int hassetpaypassword;
    public static BigDecimal usertyb;
    public static BigDecimal usermoney;
    public static String nickname;
    public static String avatar;
    public static String game_icon;
    public static String game_name;
    public static String coupon_num;
    public static String integral;
    public static float rate;

    public static boolean ShowFloatLayout;
    public static int one_key_reg;
    public static String password_tips;
    public static int float_shake_time;
    public static NewInitSdkBean.AgreementPopup agreement_popup;
    public static String hover_button;
    public static String hover_button_text;
    public static long agree_time;

    public static boolean hasnewnotice;
    public static boolean isShowGiftRed;
    public static boolean isNoSecret;
    public static String bindPhoneUrl;
    public static String bindPhoneTitle;

    public static void setAgreement_popup(NewInitSdkBean.AgreementPopup popup) {
        agreement_popup = popup;
    }
}
