package com.sdk.tysdk.interfaces;

import android.app.Activity;

import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;

import java.util.HashMap;

import org.json.JSONObject;

public interface ITYApi {
    /**
     * 设置异常监测
     *
     * @param open 异常捕获开关
     */
    void setCrashCatch(boolean open);

    /**
     * 用于测试
     */
    boolean isDebug();

    /**
     * 初始化方法
     *
     * @param mActivity
     * @param mTYParam
     * @param callBack
     */
    void initSDK(Activity mActivity, TYParam mTYParam, InitSDKListener callBack);

    void initSDK(Activity mActivity, TYParam mTYParam, boolean showNotice, InitSDKListener callBack);

    void setShowregistErrorMsg(boolean isShow);

    void setLoginErrorMsgShow(boolean isShow);

    String getSDKVer();

    /**
     * 登录方法
     *
     * @param mActivity
     * @param callBack
     * @param callback2
     */
    void Login(Activity mActivity, OnLoginListener callBack, NeedLogoutCallBack callback2);

    /**
     * 更换角色方法
     *
     * @param mActivity    调用方activity
     * @param callBack
     */
    void setInfo(Activity mActivity, JSONObject callBack);


    void setInfo(Activity mActivity, HashMap<String, Object> callBack);

    /**
     * 支付方法
     *
     * @param mActivity
     * @param mloginParam
     * @param callBack
     */
    void Pay(Activity mActivity, TYPayParam mloginParam, OnPaymentListener callBack);

    /**
     * 用户登出方法
     *
     * @param mActivity
     * @param mListener
     */
    void LogOut(Activity mActivity, UserLoginOutFinishCallBack mListener);

    /**
     * 是否已登录
     */
    boolean isLogin();

    /**
     * 获取实名认证信息接口
     */
    RealNameInfo getRealNameInfo();

    /**
     * 悬浮窗事件
     *
     * @param mActivity
     */
    void showFloatView(Activity mActivity);

    void removeFloatView(Activity mActivity);

    void showSDKMainView(Activity mActivity);

    boolean isInit();


    void exit(Activity mActivity);

    void preExit(Activity mActivity);

    void setSwitchAccountListener(SwitchAccountCallBack mSwitchAccountCallBack);

    void setCanLoginErrorCB(boolean isCan);

    boolean getCanLoginErrorCB();
    void setServerID(String serverID);

    void switchUser(Activity mActivity, SwitchUserCallBack callBack);
}
