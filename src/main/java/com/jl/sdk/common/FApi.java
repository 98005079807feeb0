package com.jl.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.jl.fsdk.model.FusionOrder;
import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.InitMsg;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.model.PaymentInfo;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.Seference;
import com.jl.sdk.utils.SeferenceGame;
import com.jl.sdk.utils.Utils;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class FApi {

    public static InitListener initlistener;
    public static boolean channelReady; // 渠道在设置监听前已初始化成功
    private static boolean channelFailed; // 渠道在设置监听前已初始化失败

    public static void initInterface(final Context context, int appid, String appKey, final InitListener listener) {
        seference = new Seference(context);
        initlistener = listener;
        JlSDK.get().startFusionInit(context, appid, appKey, Utils.getAgent(context), new CallBackString() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        InitMsg initMsg = (InitMsg) JSONParse.parseInitMsg(response);
                        AppConfig.Sessid = initMsg.getSessid();
                        AppConfig.Token = initMsg.getToken();
                        AppConfig.initMap.put("qq", String.valueOf(initMsg.getQq()));
                        AppConfig.initMap.put("phone", String.valueOf(initMsg.getPhone()));
                        AppConfig.TERMSOFSERVICEURL = initMsg.getTermsofservice();
                        if (initMsg.isResult()) {
                            if (channelReady){
                                initSdk(context, initlistener);
                            } else if (channelFailed) {
                                listener.fail("fail");
                            }

                        } else {
                            listener.fail("fail");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.fail("fail");
                    }
                } else {
                    listener.fail("fail");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                listener.fail("fail");
            }
        });
    }

    public static TYRLoginBean mtyrLoginBean;

    public static void login(final Activity activity, int appid, String appKey,
                             ApiListenerInfo loginlistener) {
        FApi.loginlistener = loginlistener;

        if (mtyrLoginBean != null) {
            JSONObject loginObject = new JSONObject();
            try {
                loginObject.put("token", mtyrLoginBean.getToken())
                        .put("uid", mtyrLoginBean.getsID());
                logindatasucces(activity, loginObject, FApi.loginlistener);
                mtyrLoginBean = null;
            } catch (Exception e) {
                mtyrLoginBean = null;
            }
        } else {
            TYRSDK.getInstance().login();
            mtyrLoginBean = null;
        }

    }

    public static void payment(Activity activity, PaymentInfo paymentInfo,
                               ApiListenerInfo listener) {
        createOrder(activity, paymentInfo, listener);
    }

    public static void switchAccount(Context context) {
        TYRSDK.getInstance().setSubSDKLogout();
    }

    public static void onCreate(final Activity activity) {
        Log.i("kk","onCreate");

        TYRSDK.getInstance().onCreate(activity);
        mactivity = activity;
        TYRSDK.getInstance().TYRInit(activity, new TYRSDKListener() {
            @Override
            public void onInitChange(int TYRCode, String message) {

                Log.e("TYYSDK", "code : " + TYRCode + "            msg : " + message);
                // 0 初始化失败，1 初始化成功
                channelFailed = TYRCode == 0 && initlistener == null;
                if (TYRCode == 0) {
                    if (initlistener!=null){
                        initlistener.fail("fail");
                    }
                    channelReady = false;

                } else if (TYRCode == 1) {
                    if (initlistener!=null){
                        initlistener.Success("success");
                        channelReady = false;
                    }else {
                        channelReady = true;
                    }
                }
            }

            @Override
            public void onLoginChange(int TYRCode, TYRLoginBean tyrLoginBean) {

                if (TYRCode == 3) {// 登录失败
                    loginFail(loginlistener);
                } else if (TYRCode == 2) { // 登录成功
                    JSONObject loginObject = new JSONObject();
                    try {
                        loginObject.put("token", tyrLoginBean.getToken())
                                .put("uid", tyrLoginBean.getsID());
                        logindatasucces(activity, loginObject, loginlistener);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onLogout() {
                EXIT();
                SeferenceGame.getInstance(activity).clearPreferenceData("gameuser");
                JLApi.userlistenerinfo.onLogout("logout");
                Log.i("kk","点击了切换账号");
            }

            @Override
            public void onPayResult(int TYRCode, TYRPayBean tyrPayBean) {
                Log.w("TYYSDK", "TYRCode : " + TYRCode + "     tyrPayBean :   "
                        + (tyrPayBean == null ? null : tyrPayBean.getMsg()));
                if (tyrPayBean != null) {
                    tyrPayBean.getPayID();
                    tyrPayBean.getMoney();
                }
                paylistener.onSuccess("close");
                if (TYRCode == 5 && tyrPayBean != null) {
                    tyrPayBean.getMsg();
                }
            }

            @Override
            public void onSwitchAccount(TYRLoginBean tyrLoginBean) {
                if (tyrLoginBean != null) {
                    mtyrLoginBean = tyrLoginBean;
                    EXIT();
                    SeferenceGame.getInstance(activity).clearPreferenceData("gameuser");
                    JLApi.userlistenerinfo.onLogout("logout");
                } else {
                    EXIT();
                    SeferenceGame.getInstance(activity).clearPreferenceData("gameuser");
                    JLApi.userlistenerinfo.onLogout("logout");
                    Log.i("kk","点击了切换账号");
                }
            }
        });
    }

    public static void onStart(Activity activity) {
        Log.i("kk","onStart");
        TYRSDK.getInstance().onStart(activity);
    }

    public static void onStop(Activity activity) {
        Log.i("kk","onstop");
        TYRSDK.getInstance().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        TYRSDK.getInstance().onDestroy(activity);
    }

    public static void onResume(Activity activity) {
        TYRSDK.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        TYRSDK.getInstance().onPause(activity);
    }

    public static void onRestart(Activity activity) {
        Log.i("kk","onRestart");
        TYRSDK.getInstance().onRestart(activity);
    }

    public static void onNewIntent(Intent intent) {
        Log.i("kk","onNewIntent");
        TYRSDK.getInstance().onNewIntent(intent, mactivity);
    }

    public static Activity mactivity;

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("kk","onActivityResult");
        TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, activity);
    }

    // roleType 上报场景， roleId 角色ID， roleName 角色名称， roleLevel 角色等级，
    // zoneId 角色所在区服ID， zoneName 角色所在区服名称， balance 角色游戏币余额，vip 角色VIP等级，
    // partyName 所在帮派，roleCTime 角色创建时间， roleLevelCTime 角色升级时间
    public static void setExtData(Context context, String roleType, String roleId,
                                  String roleName, String roleLevel, String zoneId,
                                  String zoneName, String balance, String vip,
                                  String partyName, String roleCTime, String roleLevelCTime) {
        Log.i("kk","额外信息场景"+roleType+"角色id"+roleId+"角色名"+roleName+"角色等级"
                +roleLevel+"服务器id"+zoneId+"服务器名"+
                zoneName+"游戏币余额"+balance+"帮派"+partyName
                +"创建时间"+roleCTime+"升级时间"+roleLevelCTime);
        if (roleType.equals("enterServer")) {
            TYRUploadInfo tyrUploadInfo = new TYRUploadInfo();
            tyrUploadInfo.setRoleid(roleId);
            tyrUploadInfo.setRolename(roleName);
            tyrUploadInfo.setRolelevel(roleLevel);
            tyrUploadInfo.setZoneid(zoneId);
            tyrUploadInfo.setZonename(zoneName);
            tyrUploadInfo.setBalance(balance);
            tyrUploadInfo.setVip(vip);
            tyrUploadInfo.setPartyname(partyName);
            tyrUploadInfo.setAttach("");
            tyrUploadInfo.setType(UserUploadType.JOIN_SERVER);
            TYRSDK.getInstance().reportedRoleInfo(tyrUploadInfo);
        } else if (roleType.equals("createRole")) {
            TYRUploadInfo tyrUploadInfo = new TYRUploadInfo();
            tyrUploadInfo.setRoleid(roleId);
            tyrUploadInfo.setRolename(roleName);
            tyrUploadInfo.setRolelevel(roleLevel);
            tyrUploadInfo.setZoneid(zoneId);
            tyrUploadInfo.setZonename(zoneName);
            tyrUploadInfo.setBalance(balance);
            tyrUploadInfo.setVip(vip);
            tyrUploadInfo.setPartyname(partyName);
            tyrUploadInfo.setAttach("");
            tyrUploadInfo.setType(UserUploadType.CREATE_ROLE);
            TYRSDK.getInstance().reportedRoleInfo(tyrUploadInfo);
        } else {
            TYRUploadInfo tyrUploadInfo = new TYRUploadInfo();
            tyrUploadInfo.setRoleid(roleId);
            tyrUploadInfo.setRolename(roleName);
            tyrUploadInfo.setRolelevel(roleLevel);
            tyrUploadInfo.setZoneid(zoneId);
            tyrUploadInfo.setZonename(zoneName);
            tyrUploadInfo.setBalance(balance);
            tyrUploadInfo.setVip(vip);
            tyrUploadInfo.setPartyname(partyName);
            tyrUploadInfo.setAttach("");
            tyrUploadInfo.setType(UserUploadType.UPGRADE);
            TYRSDK.getInstance().reportedRoleInfo(tyrUploadInfo);
        }
        mroleId = roleId;
        mroleName = roleName;
        mroleLevel = roleLevel;
        mzoneId = zoneId;
        mzoneName = zoneName;
        mbalance = balance;
        mVip = vip;
        mpartyName = partyName;
    }

    /**
     * 用于退出时更新相关信息
     */
    public static String mroleId;
    public static String mroleName;
    public static String mroleLevel;
    public static String mzoneId;
    public static String mzoneName;
    public static String mbalance;
    public static String mVip;
    public static String mpartyName;

    /**
     * 退出
     */
    public static void EXIT() {
        if (mroleId == null) {
            return;
        }
        TYRUploadInfo tyrUploadInfo = new TYRUploadInfo();
        tyrUploadInfo.setRoleid(mroleId);
        tyrUploadInfo.setRolename(mroleName);
        tyrUploadInfo.setRolelevel(mroleLevel);
        tyrUploadInfo.setZoneid(mzoneId);
        tyrUploadInfo.setZonename(mzoneName);
        tyrUploadInfo.setBalance(mbalance);
        tyrUploadInfo.setVip(mVip);
        tyrUploadInfo.setPartyname(mpartyName);
        tyrUploadInfo.setAttach("");
        tyrUploadInfo.setType(UserUploadType.EXIT);
        TYRSDK.getInstance().reportedRoleInfo(tyrUploadInfo);
    }

    public static void exit(final Activity activity, final ExitListener exitlistener) {
        JLApi.Myexit(activity, new ExitListener() {
            @Override
            public void ExitSuccess(String response) {
                EXIT();
                exitlistener.ExitSuccess(response);
            }

            @Override
            public void fail(String failMsg) {

            }
        });

    }

    /**
     * 初始化成功后调用的sdk初始化回调
     */
    public static void initSdk(Context context, InitListener listener) {
        listener.Success("success");
    }

    public static ApiListenerInfo paylistener;

    public static void createOrder(final Activity activity,
                                    final PaymentInfo payInfo, final ApiListenerInfo listener) {
        paylistener = listener;
        JlSDK.get().startFusionPay(activity, AppConfig.appId,
                AppConfig.appKey, Utils.getAgent(activity),
                "", payInfo.getBillno(),// 订单号
                payInfo.getAmount(), payInfo.getExtrainfo(),// 透传信息
                payInfo.getServerid(), payInfo.getIstest(),
                payInfo.getRolename(), payInfo.getRolelevel(),
                payInfo.getRoleid(), "", payInfo.getSubject(),
                new CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            FusionOrder order = new FusionOrder();
                            try {
                                JSONObject object = new JSONObject(response);
                                boolean result = object.optBoolean("result");
                                order.setResult(result);
                                order.setMsg(object.optString("msg"));
                                if (result) {
                                    JSONObject dataobject = object.optJSONObject("data");
                                    order.setUid(dataobject.optString("uid"));
                                    order.setOrderid(dataobject.optString("orderid"));
                                    order.setPayself(dataobject.optString("payself"));
                                    order.setPurl(dataobject.optString("purl"));
                                    payWithThirdPlatform(activity, payInfo, order, listener);
                                } else {
                                    Toast.makeText(activity, object.optString("msg"), Toast.LENGTH_LONG).show();
                                    listener.onSuccess("close");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onSuccess("close");
                            }

                        } else {
                            listener.onSuccess("close");
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        listener.onSuccess("close");
                    }

                });
    }

    public static void logindatasucces(final Activity activity, JSONObject datajson, final ApiListenerInfo listener) {
        JlSDK.get().startFusionLogin(activity, AppConfig.appId,
                AppConfig.appKey, Utils.getAgent(activity),
                "[" + datajson.toString() + "]", "",
                new CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            loginSuccess(activity, response, listener);
                        } else {
                            loginFail(listener);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        loginFail(listener);
                    }
                });
    }

    public static Seference seference;

    public static void loginSuccess(Activity activity, String response, ApiListenerInfo listener) {
        LoginMessageinfo messageinfo = new LoginMessageinfo();
        try {
            JSONObject object = new JSONObject(response);
            boolean result = object.optBoolean("result");
            messageinfo.setMsg(object.optString("msg"));
            if (result) {
                messageinfo.setResult("success");
                JSONObject dataobject = object.optJSONObject("data");
                messageinfo.setTime(dataobject.optString("time"));
                messageinfo.setGametoken(dataobject.optString("gametoken"));
                messageinfo.setUid(dataobject.optString("uid"));
                messageinfo.setSessid(AppConfig.Sessid);
                AppConfig.gametoken = dataobject.optString("gametoken");
                AppConfig.time = dataobject.optString("time");
                AppConfig.uid = dataobject.optString("uid");
                AppConfig.USERURL = dataobject.optString("userurl");
                AppConfig.ORDERURL = dataobject.optString("orderurl");
                AppConfig.userName = dataobject.optString("uname");
                seference.savePreferenceData("gameuser", "gameurl", dataobject.optString("gameurl"));
                String valid = dataobject.optString("valid");
                turnToIntent(activity, valid);
                listener.onSuccess(messageinfo);
            } else {
                loginFail(listener);
                Toast.makeText(activity, object.optString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            loginFail(listener);
        }
    }

    public static void loginFail(ApiListenerInfo listener) {
        LoginMessageinfo messageinfo = new LoginMessageinfo();
        messageinfo.setMsg("登录失败");
        messageinfo.setResult("fail");
        messageinfo.setTime("");
        messageinfo.setGametoken("");
        messageinfo.setUid("");
        messageinfo.setSessid("");
        listener.onSuccess(messageinfo);
    }

    /**
     * 调用第三方平台支付
     *
     * @param activity
     * @param order 平台下单返回的订单信息
     */
    public static void payWithThirdPlatform(Activity activity, PaymentInfo paymentInfo,
                                             FusionOrder order, ApiListenerInfo listener) {
        TYRPayGameParams tyrPayGameParams = new TYRPayGameParams();
        tyrPayGameParams.setRoleid(mroleId);
        tyrPayGameParams.setCporder_sn(order.getOrderid());
        tyrPayGameParams.setAmount(Double.parseDouble(subZeroAndDot(paymentInfo.getAmount())));
        tyrPayGameParams.setProduct_name(paymentInfo.getSubject());
        tyrPayGameParams.setBuyNum(1);
        tyrPayGameParams.setCoinNum(mbalance);
        tyrPayGameParams.setProduct_id(paymentInfo.getAmount());
        tyrPayGameParams.setProduct_des(paymentInfo.getSubject());
        tyrPayGameParams.setRoleLevel(mroleLevel);
        tyrPayGameParams.setRolename(mroleName);
        tyrPayGameParams.setServerId(mzoneId);
        tyrPayGameParams.setServerName(mzoneName);
        tyrPayGameParams.setVip(mVip);
        tyrPayGameParams.setAttach(order.getOrderid());
        TYRSDK.getInstance().pay(tyrPayGameParams);
    }

    // 跳转至用户信息界面
    private static void turnToIntent(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppConfig.show = true;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        intent.setClass(activity, JlUserinfoActivity.class);
        activity.startActivity(intent);
    }

    public static String subZeroAndDot(String value) {
        if (value.indexOf(".") > 0) {
            value = value.replaceAll("0+?$", "");// 去掉多余的0
            value = value.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return value;
    }

    public static boolean onKeyDown(int keyCode, KeyEvent event, final Activity activity) {
        return TYRSDK.getInstance().onKeyDown(activity, keyCode, event, new ITYRBackCallBack() {

            @Override
            public void onGameExcit() {
                new AlertDialog.Builder(activity).setTitle("确定要退出吗").
                        setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        EXIT();
                                        activity.finish();
                                        System.exit(0);

                                    }
                                }).
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();


            }

            @Override
            public void onChannelExcit() {
                EXIT();
                activity.finish();
                System.exit(0);
            }
        });
    }

    public static ApiListenerInfo loginlistener;

}
