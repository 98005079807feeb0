package com.sdk.tysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.ITYApi;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.InitSDKNetListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.OnUpdateListener;
import com.sdk.tysdk.interfaces.SwitchAccountCallBack;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;
import com.sdk.tysdk.run.GameNoticeRun;
import com.sdk.tysdk.run.GamePayRun;
import com.sdk.tysdk.run.InfoRun;
import com.sdk.tysdk.run.LoginRun;
import com.sdk.tysdk.run.LogoutRun;
import com.sdk.tysdk.run.NewMsgNoticeRun;
import com.sdk.tysdk.run.OpenUIRun;
import com.sdk.tysdk.run.PublicNoticeRun;
import com.sdk.tysdk.ui.FloatWindowView;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.DeviceMsg;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.FloatWindowUtils;
import com.sdk.tysdk.utils.LG;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * TY SDK 入口（ITYApi 单例），各接口的工作交给 run/ 下的任务在主线程执行
 */
public final class TYSDKManager implements ITYApi {

    public static final String SDK_VER = "5.2.4";

    public static Context sProviderContext;
    public static Activity sActivity;
    public static SwitchUserCallBack sSwitchUserCallBack;
    /** Pay 时游戏给的支付结果回调，支付界面把结果交给它 */
    public static OnPaymentListener sPaymentListener;

    public static int hasidcard;
    public static int idcardcanskip;
    public static boolean isRealName;
    public static String updateContent;
    public static int real_type;
    /** 登录、注册界面是否提示服务端的错误信息（setLoginErrorMsgShow、setShowregistErrorMsg），默认提示 */
    public static boolean sLoginErrorMsgShow = true;
    public static boolean sShowRegistErrorMsg = true;

    private static final TYSDKManager sInstance = new TYSDKManager();

    private boolean mShowNotice = true;
    private boolean mCanLoginErrorCB;
    private SwitchAccountCallBack mSwitchAccountCallBack;

    private TYSDKManager() {
    }

    public static TYSDKManager getInstance() {
        return sInstance;
    }

    @Override
    public void setCrashCatch(boolean open) {
        if (!open) {
            return;
        }
        final Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LG.e("TYSDKManager", "crash: " + Log.getStackTraceString(e));
                if (prev != null) {
                    prev.uncaughtException(t, e);
                }
            }
        });
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void initSDK(Activity mActivity, TYParam mTYParam, InitSDKListener callBack) {
        initSDK(mActivity, mTYParam, true, callBack);
    }

    @Override
    public void initSDK(final Activity mActivity, TYParam mTYParam, boolean showNotice, final InitSDKListener callBack) {
        sActivity = mActivity;
        mShowNotice = showNotice;
        TYAppService.appid = mTYParam.TY_APPID;
        TYAppService.clientId = mTYParam.TY_CLIENTID;
        TYAppService.clientKey = mTYParam.TY_CLIENTKEY;
        TYAppService.dm = new DeviceMsg(mActivity);
        ACache aCache = ACache.get(mActivity);
        aCache.put("appid", TYAppService.appid);
        aCache.put("agentid", TYAppService.agentid);
        aCache.put("clientId", TYAppService.clientId);
        aCache.put("clientKey", TYAppService.clientKey);
        aCache.put("dm", TYAppService.dm);
        NetHandler.sdkInit(mActivity, isDebug(), new InitSDKNetListener() {
            @Override
            public void onStatusChanged(int code) {
                if (code == INIT_SUSS && callBack != null) {
                    callBack.onSuccess();
                } else if (code == INIT_NEED_UPDATE) {
                    // 服务端要求更新：跳过（非强制更新时）即按初始化成功
                    Dialogs.showUpdate(mActivity, new OnUpdateListener() {
                        @Override
                        public void update() {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TYAppService.sNewInitSdkBean.tyyappdownloadurl)));
                        }

                        @Override
                        public void skip() {
                            if (callBack != null) {
                                callBack.onSuccess();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setShowregistErrorMsg(boolean isShow) {
        sShowRegistErrorMsg = isShow;
    }

    @Override
    public void setLoginErrorMsgShow(boolean isShow) {
        sLoginErrorMsgShow = isShow;
    }

    @Override
    public String getSDKVer() {
        return SDK_VER;
    }

    @Override
    public void Login(final Activity mActivity, final OnLoginListener callBack, NeedLogoutCallBack needLogoutCallBack) {
        sActivity = mActivity;
        // 登录界面成功时以 LoginedRun 回到这里：交给游戏，再取公告、消息并显示悬浮球
        mActivity.runOnUiThread(new LoginRun(mActivity, new OnLoginListener() {
            @Override
            public void loginSuccess(LoginSucParam loginSucParam, RealNameInfo mRealNameInfo) {
                if (callBack != null) {
                    callBack.loginSuccess(loginSucParam, mRealNameInfo);
                }
                if (mShowNotice) {
                    new GameNoticeRun(mActivity).run();
                }
                new PublicNoticeRun(mActivity).run();
                new NewMsgNoticeRun(mActivity).run();
                FloatWindowUtils.openFloatWindow(mActivity);
            }

            @Override
            public void loginError(ErrorMsg mErrorMsg) {
                if (callBack != null) {
                    callBack.loginError(mErrorMsg);
                }
            }
        }));
    }

    @Override
    public void setInfo(Activity mActivity, JSONObject roleInfo) {
        mActivity.runOnUiThread(new InfoRun(mActivity, roleInfo));
    }

    @Override
    public void setInfo(Activity mActivity, HashMap<String, Object> roleInfo) {
        mActivity.runOnUiThread(new InfoRun(mActivity, roleInfo));
    }

    @Override
    public void Pay(Activity mActivity, TYPayParam payParam, OnPaymentListener callBack) {
        sActivity = mActivity;
        sPaymentListener = callBack;
        mActivity.runOnUiThread(new GamePayRun(mActivity, payParam));
    }

    @Override
    public void LogOut(final Activity mActivity, final UserLoginOutFinishCallBack mListener) {
        mActivity.runOnUiThread(new LogoutRun(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetHandler.Logout(new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        loggedOut(mActivity, mListener);
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        loggedOut(mActivity, mListener);
                    }
                });
            }
        }));
    }

    /** 清除登录状态（服务端登出失败也在本机登出） */
    private void loggedOut(Activity activity, UserLoginOutFinishCallBack listener) {
        TYAppService.token = null;
        TYAppService.tyuserinfo = null;
        TYAppService.mem_id = null;
        TYAppService.small_mem_id = null;
        ACache aCache = ACache.get(activity);
        aCache.put("token", null);
        aCache.put("tyuserinfo", null);
        removeFloatView(activity);
        if (listener != null) {
            listener.LoginOut();
        }
    }

    @Override
    public boolean isLogin() {
        return TYAppService.tyuserinfo != null && !TextUtils.isEmpty(TYAppService.token);
    }

    @Override
    public RealNameInfo getRealNameInfo() {
        TYUserInfo info = TYAppService.tyuserinfo;
        if (info == null || TextUtils.isEmpty(info.getIdentity())) {
            return null;
        }
        return new RealNameInfo(info.getName(), info.getIdentity());
    }

    @Override
    public void showFloatView(Activity mActivity) {
        sActivity = mActivity;
        if (isLogin()) {
            FloatWindowUtils.openFloatWindow(mActivity);
        }
    }

    @Override
    public void removeFloatView(Activity mActivity) {
        FloatWindowView.getInstance(mActivity).dismiss();
    }

    @Override
    public void showSDKMainView(Activity mActivity) {
        sActivity = mActivity;
        mActivity.runOnUiThread(new OpenUIRun(mActivity));
    }

    @Override
    public boolean isInit() {
        return TYAppService.sSDKInit;
    }

    @Override
    public void exit(Activity mActivity) {
        removeFloatView(mActivity);
        mActivity.finish();
    }

    @Override
    public void preExit(Activity mActivity) {
        removeFloatView(mActivity);
    }

    @Override
    public void setSwitchAccountListener(SwitchAccountCallBack mSwitchAccountCallBack) {
        this.mSwitchAccountCallBack = mSwitchAccountCallBack;
    }

    @Override
    public void setCanLoginErrorCB(boolean isCan) {
        mCanLoginErrorCB = isCan;
    }

    @Override
    public boolean getCanLoginErrorCB() {
        return mCanLoginErrorCB;
    }

    @Override
    public void setServerID(String serverID) {
        TYAppService.server_id = serverID;
    }

    @Override
    public void switchUser(Activity mActivity, SwitchUserCallBack callBack) {
        sSwitchUserCallBack = callBack;
    }
}
