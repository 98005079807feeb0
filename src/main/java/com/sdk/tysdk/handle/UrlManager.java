/*
 * Builds the full request URLs for the SDK's server actions. Every getter passes a fixed action
 * name to getBaseUrl, which joins Config.TYY_BASE_URL, the index.php entry point, the action as a
 * query parameter and Config.TYY_BASE_APPID as appid. Nothing is cached or shared: each call
 * builds the string again from the Config values. Some getters are declared public, but the class
 * itself is package-private, so none can be called from outside com.sdk.tysdk.handle.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.utils.Config;

class UrlManager {
    /**
     * The URL shape is defined only here, so changing it changes every endpoint below at once.
     */
    private static String getBaseUrl(String action) {
        // For action "user.login" this yields TYY_BASE_URL + "/index.php?action=user.login&appid="
        // + TYY_BASE_APPID. The action is inserted without URL encoding, so a new action name must
        // not contain characters such as &, = or spaces; all current names use only letters, dots
        // and underscores.
        return Config.TYY_BASE_URL + "/index.php?action=" + action + "&appid=" + Config.TYY_BASE_APPID;
    }

    static String getAppLogin() {
        return getBaseUrl("user.login");
    }

    static String getUserInfoUrl() {
        return getBaseUrl("user.getuserinfo");
    }

    static String getMSGCodeUrl() {
        return getBaseUrl("publics.smssend");
    }

    static String sendForgetCode() {
        return getBaseUrl("sdk.sendForgetCode");
    }

    static String getMSGClearUrl() {
        return getBaseUrl("active.activeredpoint");
    }

    static String getUserTelRgistAndLogin() {
        return getBaseUrl("user.userreg");
    }

    /**
     * Uses the same "user.userreg" action as getUserTelRgistAndLogin, so both return an identical
     * URL.
     */
    public static String getAlipay() {
        return getBaseUrl("user.userreg");
    }

    static String getRepTYBpay() {
        return getBaseUrl("usercenter.paytianyugame");
    }

    static String getRate() {
        return getBaseUrl("usercenter.getgamerate");
    }

    static String getpaygame() {
        return getBaseUrl("usercenter.paygame");
    }

    static String getUserInfoSet() {
        return getBaseUrl("usercenter.editprofile");
    }

    static String bindNewPWD() {
        return getBaseUrl("user.changepassword");
    }

    static String forgetPassword() {
        return getBaseUrl("sdk.forgetPassword");
    }

    static String uploadFile_64() {
        return getBaseUrl("publics.uploadfile");
    }

    static String logout() {
        return getBaseUrl("usercenter.loginout");
    }

    static String SdkInit() {
        return getBaseUrl("sdk.init");
    }

    static String getpayaccount() {
        return getBaseUrl("sdk.getpayaccount");
    }

    static String getusergamemoney() {
        // The action is sent exactly as written, with its leading capital U, unlike the lowercase
        // usercenter actions elsewhere.
        return getBaseUrl("Usercenter.getusergamemoney");

    }

    static String uploadmemberinfo() {
        return getBaseUrl("sdk.uploadmemberinfo");

    }

    static String checkorder() {

        return getBaseUrl("usercenter.getpayorderinfo");
    }

    static String weiduan_pay() {
        // Uses "usercenter.paygameorder", a different action from getpaygame's
        // "usercenter.paygame".
        return getBaseUrl("usercenter.paygameorder");
    }

    static String getAddidurl() {
        return getBaseUrl("user.createsubaccount");
    }

    static String getSetdefaultId() {
        return getBaseUrl("user.changesubaccount");
    }

    public static String getBindPhoneUrl() {
        return getBaseUrl("user.bindmobile");
    }

    public static String getChangePwdUrl() {
        return getBaseUrl("user.changeuserpass");
    }

    /**
     * Same "publics.smssend" action as getMSGCodeUrl, so both return an identical URL.
     */
    public static String getBindPhoneCode() {
        return getBaseUrl("publics.smssend");
    }


    public static String getGameGiftUrl() {
        return getBaseUrl("game.getgamegift");
    }

    public static String getGiftUrl() {
        return getBaseUrl("game.getgift");
    }

    public static String getMyListGiftUrl() {
        return getBaseUrl("game.showgift");
    }

    public static String getNewsList() {
        return getBaseUrl("usercenter.messagelist");
    }

    public static String newsSetting() {
        return getBaseUrl("usercenter.messagesetting");
    }

    public static String getpromotion() {
        return getBaseUrl("usercenter.get_promotion");
    }

    public static String getCouponUrl() {
        return getBaseUrl("usercenter.getcoupon");
    }

    public static String getMyCouponUrl() {
        return getBaseUrl("usercenter.mycoupon");
    }

    static String onKeylogin() {
        return getBaseUrl("user.onekeyreg");
    }

    static String getRoleTradelist() {
        return getBaseUrl("trade.roledeallist");
    }

    static String getGameNoticeUrl() {
        return getBaseUrl("sdk.getsdkpopup");

    }

    //滚动公告
    static String getPublicNoticeUrl() {
        return getBaseUrl("sdk.getSdkRollNotice");

    }

    //获取更多消息
    static String getNewMsgNoticeUrl() {
        return getBaseUrl("sdk.getFloatPushMessages");

    }

    //获取收藏页icon链接
    static String getQuickIconListUrl() {
        return getBaseUrl("sdk.getQuickIconList");

    }

    //获取活动列表
    static String getActiveListUrl() {
        // Sent with a leading capital A, unlike "active.activeredpoint" used by getMSGClearUrl.
        return getBaseUrl("Active.activelist");

    }


    //福利
    static String getWelfareList() {
        return getBaseUrl("game.getWelfareList");

    }

    //sendHeartbeat
    static String sendHeartbeat() {
        return getBaseUrl("sdk.heartbeat");

    }

    //游戏专属优惠券
    static String getPayDiscountUrl() {
        return getBaseUrl("usercenter.getPayDiscount");

    }

    //免密支付开关
    static String getPayPasswordFree() {
        return getBaseUrl("user.setPayPasswordFree");
    }

    public static String getPayPageIndex() {
        return getBaseUrl("vip.getPayPageIndex");
    }

    public static String createVipCardOrder() {
        return getBaseUrl("vip.createVipCardOrder");
    }

    public static String claimDailyCoupon() {
        return getBaseUrl("vip.claimDailyCoupon");
    }

    /**
     * Not the same endpoint as checkorder, which asks for "usercenter.getpayorderinfo".
     */
    public static String queryorder() {
        return getBaseUrl("usercenter.queryorder");
    }

}
