/*
 * Builds one signed request per server operation of a game SDK (setup, update check, SMS,
 * accounts, payments, role and online reports, multi-channel flows, real-name query) and hands it
 * off for sending. Most public start methods follow the same path: create the shared DeviceInfo
 * from the given Context if it is still null, fill a HashMap with string fields, add a sign value
 * from Utils.getmap over that map and the app key, then pass the map, a fixed endpoint path and
 * the caller's callback to WebApi.startThreadRequest. Session fields are read from the static
 * AppConfig.Sessid and AppConfig.Token at call time, so a request carries whatever those hold when
 * it is built. None of the methods return a result; any response reaches the caller only through
 * the CallBackString it passed in.
 */
package com.jl.sdk.sdk;

import android.content.Context;

import com.jl.sdk.config.AppConfig;
import com.jl.sdk.config.WebApi;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.utils.DeviceInfo;
import com.jl.sdk.utils.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Singleton whose only instance state is the shared DeviceInfo; everything else a request needs
 * comes from the call's arguments, the static DEVICE value or AppConfig.
 */
public class JlSDK {

    /**
     * Set on the first call to get() and never cleared, so the same object and its DeviceInfo
     * serve every later request.
     */
    private static JlSDK instance;
    /**
     * Static and not final; each request concatenates it with "", so with the value 1 the device
     * field is sent as the text "1".
     */
    private static int DEVICE = 1;//1是安卓2是ios
    public static String LOGTAG = "SDK";
    /**
     * Package-private and created lazily by the first start method that checks for null, using
     * that call's Context; Contexts passed to later calls are not used to rebuild it.
     */
    DeviceInfo deviceInfo; // 用于获取设备信息.

    // 获取单例实例方法
    public static JlSDK get() {
        // The instance is created only when none exists yet, so every later call returns the same
        // object.
        if (instance == null) {
            instance = new JlSDK();
        }
        return instance;
    }

    /**
     * Private so the only way to get an instance is through get().
     */
    private JlSDK() {

    }

    //init方法,调用时，必须先调这个方法
    public void startInit(Context context, final int appId, final String appKey, final String gameVer, CallBackString callBackString) {
        // Every start method except starOnline repeats this check, so whichever runs first builds
        // the DeviceInfo and the rest reuse it.
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Raw HashMap, so key order is not kept and a repeated key would overwrite the earlier
        // value. Values are built by concatenating with "": an appId of 1001 becomes "1001", and a
        // null gameVer becomes the four-letter text "null" rather than a null entry.
        Map mapInit = new HashMap();
        // Only startInit sends the language field; startFusionInit builds the same device fields
        // without it.
        mapInit.put("language", Locale.getDefault().getLanguage());//当前语言
        mapInit.put("appid", appId + "");
        mapInit.put("ver", gameVer + "");
        mapInit.put("device", DEVICE + "");//设备，1=Android, 2=iOS
        mapInit.put("udid", deviceInfo.getUuid());//设备号
        mapInit.put("imei", deviceInfo.getImei());//设备imei号
        mapInit.put("screen", deviceInfo.getDeviceScreen());//设备分辨率
        mapInit.put("serial", deviceInfo.getSerialId());//序列号
        mapInit.put("mobile", deviceInfo.getNativePhoneNumber());//本机号码
        mapInit.put("systeminfo", deviceInfo.getSystemInfo());//系统版本信息
        // Milliseconds since the epoch as a decimal string, so two requests built in the same
        // millisecond get the same requestid.
        mapInit.put("requestid", System.currentTimeMillis() + "");//请求时间戳
        mapInit.put("sysversion", deviceInfo.getSystemVer());//系统版本
        mapInit.put("sdkversion", "1.1");//sdk版本
        mapInit.put("pkversion", deviceInfo.getAppVersion());//安装包版本
        mapInit.put("model", deviceInfo.getModel());//设备型号
        mapInit.put("imsi", deviceInfo.getImsi());//设备imsi号
        mapInit.put("mac", deviceInfo.getMac());//mac
        // The iOS-only and unused fields are sent as empty strings rather than left out, so they
        // are part of the map that getmap sees when sign is built.
        mapInit.put("idfa", "");// ios特有
        mapInit.put("idfv", "");// ios特有
        mapInit.put("iscrack", "1");//是否越狱
        mapInit.put("ua", "");//用户代理
        // sign must be the last entry put: getmap sees the map as it is at this moment, so any
        // field added after this line would not be reflected in the sign value.
        mapInit.put("sign", Utils.getmap(mapInit, appKey));
        String path = "https://sdk-api.example/Api/Common/SdkInit";
        // The request is only handed off here; the outcome reaches the caller through
        // callBackString, not through a return value.
        WebApi.startThreadRequest(context, path, callBackString, mapInit);
    }

    //检查版本更新方法
    public void startUpdateApp(Context context, final int appId, final String appKey, final String gameVer, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Update check sends no device identifiers beyond DEVICE; the DeviceInfo is used only for
        // the installed package version.
        Map mapInit = new HashMap();
        mapInit.put("appid", appId + "");
        mapInit.put("ver", gameVer + "");//游戏版本
        mapInit.put("device", DEVICE + "");
        mapInit.put("sdkversion", "1.1");//sdk版本号
        mapInit.put("pkversion", deviceInfo.getAppVersion());//安装包版本
        mapInit.put("requestid", System.currentTimeMillis() + "");
        mapInit.put("sessid", AppConfig.Sessid + "");//sessid 要记录下来
        // Token is put without + "", so a null AppConfig.Token stays a null value in the map here,
        // whereas most other methods turn it into the text "null".
        mapInit.put("token", AppConfig.Token);//token 要记录下来
        mapInit.put("sign", Utils.getmap(mapInit, appKey));
        String path = "https://sdk-api.example/Api/Common/SdkUpdate";
        WebApi.startThreadRequest(context, path, callBackString, mapInit);
    }

    //发送短信方法
    public void startRequestSMS(Context context, final int appId, final String appKey, final String gameVer, String mobile, String type, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Carries the common header fields plus the caller's mobile and type; the sessid and token
        // are sent even when no session has been set yet.
        Map mapInit = new HashMap();
        mapInit.put("appid", appId + "");
        mapInit.put("ver", gameVer + "");
        mapInit.put("device", DEVICE + "");
        mapInit.put("udid", deviceInfo.getUuid());
        mapInit.put("sdkversion", "1.1");
        mapInit.put("pkversion", deviceInfo.getAppVersion());
        mapInit.put("requestid", System.currentTimeMillis() + "");
        mapInit.put("sessid", AppConfig.Sessid + "");
        mapInit.put("token", AppConfig.Token + "");
        mapInit.put("mobile", mobile + "");
        // type is passed through as given; its meaning is decided by the caller and the server,
        // not checked here.
        mapInit.put("type", type + "");
        mapInit.put("sign", Utils.getmap(mapInit, appKey));
        String path = "https://sdk-api.example/Api/Common/RequestSMS";
        WebApi.startThreadRequest(context, path, callBackString, mapInit);
    }

    //注册方法
    public void startRegister(Context context, final int appId, final String appKey, final String gameVer, String uname, String password, String verifyCode, String visitor, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Register and login share the same common fields as the SMS request, so a verifyCode
        // obtained from startRequestSMS is sent alongside the uname and password.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("token", AppConfig.Token + "");
        map.put("uname", uname + "");
        // The password goes into the map as given and is also part of the input getmap uses for
        // sign.
        map.put("password", password + "");
        map.put("verifycode", verifyCode + "");
        // visitor is a caller string; a null argument becomes the text "null" like the other
        // fields.
        map.put("visitor", visitor + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Common/Register";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //登录方法
    public void startLogon(Context context, final int appId, final String appKey, final String gameVer, String uname, String password, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        // Session fields come from AppConfig at the moment of the call; this method does not
        // update them from the response itself.
        map.put("sessid", AppConfig.Sessid + "");
        map.put("token", AppConfig.Token + "");
        map.put("uname", uname + "");
        map.put("password", password + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Common/Login";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //获取支付通道方法
    public void startGetPay(Context context, final int appId, final String appKey, final String gameVer, String platform, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Requests the payment channels; the only field beyond the common header is platform.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        // platform is inserted before sessid and token, but with a HashMap that order has no
        // effect on the map.
        map.put("platform", platform + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("token", AppConfig.Token + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Member/GetPay";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //发起支付方法（sdk）
    public void startCenterToPay(Context context, final int appId, final String appKey, final String gameVer, String uid, String amount, String payTarget, String payChar, String pwd, String billNo, String extraInfo, String subject, String serverId, String isTest, String roleName, String roleLevel, String roleId, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Builds exactly the same key set as startsmsPay and posts to the same CenterToPay path;
        // only the parameter name case for the role fields differs.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("token", AppConfig.Token + "");
        map.put("uid", uid + "");
        // amount and the other order fields are caller strings passed through unchanged, so any
        // formatting of the amount must be done before calling.
        map.put("amount", amount + "");
        map.put("paytarget", payTarget + "");
        map.put("paychar", payChar + "");
        map.put("pwd", pwd + "");
        map.put("billno", billNo + "");
        map.put("extrainfo", extraInfo + "");
        map.put("subject", subject + "");
        map.put("serverid", serverId + "");
        map.put("istest", isTest + "");
        map.put("rolename", roleName + "");
        map.put("rolelevel", roleLevel + "");
        map.put("roleid", roleId + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Member/CenterToPay";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //注销登录
    public void startLoginout(Context context, final int appId, final String appKey, final String gameVer, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Logout sends only the common header fields; it does not clear AppConfig.Sessid or
        // AppConfig.Token.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("token", AppConfig.Token + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Member/Loginout";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //重置密码方法
    public void startResetPwd(Context context, final int appId, final String appKey, final String gameVer, String mobile, String verifyCode, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Resets the password with mobile and verifyCode only; no new password is part of this
        // request.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("token", AppConfig.Token + "");
        map.put("mobile", mobile + "");
        map.put("verifycode", verifyCode + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Common/ResetPwd";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //上传角色信息方法
    public void startRoleinfo(Context context, final int appId, final String appKey, final String gameVer, String uid, String serverId, String serverName, String roleId, String roleName, String roleLevel, String sceneId, String balance, String vip, String partyName, String roleCTime, String roleLevelMTime, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Role upload sends no token, sdkversion, pkversion or requestid, unlike most other
        // requests.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("serverid", serverId + "");
        map.put("servername", serverName + "");
        map.put("roleid", roleId + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("uid", uid + "");
        map.put("idfa", "");// ios特有
        map.put("rolename", roleName + "");
        map.put("rolelevel", roleLevel + "");
        // Keys here mix case (scene_Id, Vip, partyName, roleCTime, roleLevelMTime) unlike the
        // lowercase keys elsewhere; renaming one changes both the field sent and the input used
        // for sign.
        map.put("scene_Id", sceneId + "");
        map.put("balance", balance + "");
        map.put("Vip", vip + "");
        map.put("partyName", partyName + "");
        map.put("roleCTime", roleCTime + "");
        map.put("roleLevelMTime", roleLevelMTime + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Rolemember/Roleinfo";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //上报在线状态（使用AppConfig中的appId和appKey）
    public void starOnline(Context context, String gameVer, String uid, String serverId, String serverName, String roleId, String roleName, String roleLevel, CallBackString callBackString) {
        // Does not create deviceInfo, so it relies on an earlier start method having set it;
        // called first, deviceInfo.getUuid() below throws NullPointerException.
        Map map = new HashMap();
        // Uses the static AppConfig.appId and, for sign, AppConfig.appKey instead of taking them
        // as parameters, so those must already hold the right values.
        map.put("appid", AppConfig.appId + "");
        map.put("token", AppConfig.Token + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sessid", AppConfig.Sessid + "");
        map.put("ver", gameVer + "");
        map.put("uid", uid + "");
        map.put("serverid", serverId + "");
        map.put("servername", serverName + "");
        map.put("roleid", roleId + "");
        map.put("rolename", roleName + "");
        map.put("rolelevel", roleLevel + "");
        // Sign is built with AppConfig.appKey; if that field is not set, the sign value here can
        // differ from the one other methods build with the appKey argument.
        map.put("sign", Utils.getmap(map, AppConfig.appKey));
        String path = "https://sdk-api.example/Api/Member/online";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //初始化方法（多渠道）
    public void startFusionInit(Context context, final int appId, final String appKey, final String gameVer, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Builds the same device fields as startInit except the language field, and posts to
        // FusionInit instead of SdkInit.
        Map mapInit = new HashMap();
        mapInit.put("appid", appId + "");
        mapInit.put("ver", gameVer + "");
        mapInit.put("device", DEVICE + "");
        mapInit.put("udid", deviceInfo.getUuid());
        mapInit.put("imei", deviceInfo.getImei());
        mapInit.put("screen", deviceInfo.getDeviceScreen());
        mapInit.put("serial", deviceInfo.getSerialId());
        mapInit.put("mobile", deviceInfo.getNativePhoneNumber());
        mapInit.put("systeminfo", deviceInfo.getSystemInfo());
        mapInit.put("requestid", System.currentTimeMillis() + "");
        mapInit.put("sysversion", deviceInfo.getSystemVer());
        mapInit.put("sdkversion", "1.1");
        mapInit.put("pkversion", deviceInfo.getAppVersion());
        mapInit.put("model", deviceInfo.getModel());
        mapInit.put("imsi", deviceInfo.getImsi());
        mapInit.put("mac", deviceInfo.getMac());
        mapInit.put("idfa", "");// ios特有
        mapInit.put("idfv", "");// ios特有
        mapInit.put("iscrack", "1");
        mapInit.put("ua", "");
        mapInit.put("sign", Utils.getmap(mapInit, appKey));
        String path = "https://sdk-api.example/Api/Common/FusionInit";
        WebApi.startThreadRequest(context, path, callBackString, mapInit);
    }

    //登录方法（多渠道）
    public void startFusionLogin(Context context, final int appId, final String appKey, final String gameVer, String verInfo, String channelType, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");//sessid 要记录下来
        map.put("token", AppConfig.Token + "");//token 要记录下来
        map.put("verinfo", verInfo + "");
        // channelType is put without + "", so a null argument stays a null value in the map
        // instead of the text "null".
        map.put("channeltype", channelType);//渠道类型
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Common/FusionLogin";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //发起支付方法(多渠道)
    public void startFusionPay(Context context, final int appId, final String appKey, final String gameVer, String verInfo, String billNo, String amount, String extraInfo, String serverId, String isTest, String roleName, String roleLevel, String roleId, String channelType, String subject, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Multi-channel payment adds verinfo and channeltype to the order fields but has no uid,
        // paytarget, paychar or pwd, unlike startCenterToPay.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");//sessid 要记录下来
        map.put("token", AppConfig.Token + "");//token 要记录下来
        map.put("verinfo", verInfo + "");
        map.put("billno", billNo + "");
        map.put("amount", amount + "");
        map.put("extrainfo", extraInfo + "");
        map.put("serverid", serverId + "");
        map.put("istest", isTest + "");
        map.put("rolename", roleName + "");
        map.put("rolelevel", roleLevel + "");
        map.put("roleid", roleId + "");
        map.put("subject", subject + "");
        // Here channelType is concatenated with "", so a null becomes "null", unlike in
        // startFusionLogin.
        map.put("channeltype", channelType + "");//渠道类型
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Member/FusionPay";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }



    //面对面回查方法（多渠道）
    public void startFusionVerBack(Context context, final int appId, final String appKey, final String gameVer, String openId, String refreshToken, String accessToken, String payToken, String pfKey, String pf, String platform, String zoneId, String verModule, String billNo, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Sends no device, udid, sdkversion or requestid even though the DeviceInfo is created
        // above; only the caller's token and billing fields plus appid and ver.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("openId", openId + "");
        // Keys use mixed case (openId, RefreshToken, AccessToken, pfKey, zoneId) and must be kept
        // exactly as written, since each key is part of what getmap signs.
        map.put("RefreshToken", refreshToken + "");
        map.put("AccessToken", accessToken + "");
        map.put("paytoken", payToken + "");
        map.put("pfKey", pfKey + "");
        map.put("pf", pf + "");
        map.put("ver", gameVer + "");
        map.put("platform", platform + "");
        map.put("zoneId", zoneId + "");
        map.put("vermodule", verModule + "");
        map.put("billno", billNo + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/PayBack/VerBack";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }


    //上传第三方账号信息
    public void startCenterToThirdInfo(Context context,final int appId,final String appKey,String openId, String nickname, String userId, String platformId, String gameVer,CallBackString callBackString){
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Sends sessid but no token, with the third-party openid, nickname, userid and platformid.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("openid", openId + "");
        map.put("nickname", nickname + "");
        map.put("userid", userId + "");
        map.put("platformid", platformId + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("ver", gameVer + "");
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Member/ThirdInfo";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //查询实名认证方法
    public void startShiming(Context context, final int appId, final String appKey, CallBackString callBackString) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // The real-name query sends no ver or udid; identification relies on appid and the session
        // fields from AppConfig.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("device", DEVICE + "");
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");//sessid 要记录下来
        map.put("token", AppConfig.Token + "");//token 要记录下来
        map.put("sign", Utils.getmap(map, appKey));
        String path = "https://sdk-api.example/Api/Member/Isshiming";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }

    //短信支付方法（与sdk支付使用同一接口）
    public void startsmsPay(Context context, final int appId, final String appKey, final String gameVer, String uid, String amount, String payTarget, String payChar, String pwd, String billNo, String extraInfo, String subject, String serverId, String isTest, String rolename, String rolelevel, String roleId, CallBackString callBackString){
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }
        // Builds the same fields as startCenterToPay; the two differ only in the name case of the
        // rolename and rolelevel parameters.
        Map map = new HashMap();
        map.put("appid", appId + "");
        map.put("ver", gameVer + "");
        map.put("device", DEVICE + "");
        map.put("udid", deviceInfo.getUuid());
        map.put("sdkversion", "1.1");
        map.put("pkversion", deviceInfo.getAppVersion());
        map.put("requestid", System.currentTimeMillis() + "");
        map.put("sessid", AppConfig.Sessid + "");
        map.put("token", AppConfig.Token + "");
        map.put("uid", uid + "");
        map.put("amount", amount + "");
        map.put("paytarget", payTarget + "");
        map.put("paychar", payChar + "");
        map.put("pwd", pwd + "");
        map.put("billno", billNo + "");
        map.put("extrainfo", extraInfo + "");
        map.put("subject", subject + "");
        map.put("serverid", serverId + "");
        map.put("istest", isTest + "");
        map.put("rolename", rolename + "");
        map.put("rolelevel", rolelevel + "");
        map.put("roleid", roleId + "");
        map.put("sign", Utils.getmap(map, appKey));
        // Posts to the same CenterToPay path as startCenterToPay, so both kinds of payment reach
        // one server endpoint with identical key sets.
        String path = "https://sdk-api.example/Api/Member/CenterToPay";
        WebApi.startThreadRequest(context, path, callBackString, map);
    }
}
