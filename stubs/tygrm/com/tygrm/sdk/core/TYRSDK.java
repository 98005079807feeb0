// Stands in for the closed fusion core com.tygrm.sdk: hands each call of the game on to the TY channel
// (TYFactory.getTYApi()) and its answers back to the game's TYRSDKListener.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import java.util.HashMap;

public class TYRSDK {

    private static final TYRSDK INSTANCE = new TYRSDK();

    private Activity activity;
    private TYRSDKListener listener;

    public static TYRSDK getInstance() {
        return INSTANCE;
    }

    public void TYRInit(Activity activity, final TYRSDKListener l) {
        this.activity = activity;
        listener = l;
        Bundle meta;
        try {
            meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        TYParam param = new TYParam();
        param.TY_APPID = String.valueOf(meta.get("TY_APPID"));
        param.TY_CLIENTID = String.valueOf(meta.get("TY_CLIENTID"));
        param.TY_CLIENTKEY = String.valueOf(meta.get("TY_CLIENTKEY"));
        TYFactory.getTYApi().initSDK(activity, param, new InitSDKListener() {
            @Override
            public void onSuccess() {
                l.onInitChange(1, "init success");
            }
        });
    }

    public void login() {
        TYFactory.getTYApi().Login(activity, new OnLoginListener() {
            @Override
            public void loginSuccess(LoginSucParam param, RealNameInfo realNameInfo) {
                listener.onLoginChange(2, new TYRLoginBean(param.user_token, param.mem_id));
            }

            @Override
            public void loginError(ErrorMsg errorMsg) {
                listener.onLoginChange(3, null);
            }
        }, new NeedLogoutCallBack() {
            @Override
            public void onLoginOut() {
                listener.onLogout();
            }
        });
    }

    public void setSubSDKLogout() {
        TYFactory.getTYApi().LogOut(activity, new UserLoginOutFinishCallBack() {
            @Override
            public Activity LoginOut() {
                listener.onLogout();
                return activity;
            }
        });
    }

    public void pay(final TYRPayGameParams p) {
        TYPayParam param = new TYPayParam();
        param.roleid = p.roleid;
        param.money = p.amount;
        param.serverid = p.serverId;
        param.productname = p.product_name;
        param.productdesc = p.product_des;
        param.attach = p.attach;
        param.order_no = p.cporder_sn;
        TYFactory.getTYApi().Pay(activity, param, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo info) {
                listener.onPayResult(4, new TYRPayBean(p.cporder_sn, info.money, info.msg));
            }

            @Override
            public void paymentError(PaymentErrorMsg error) {
                listener.onPayResult(5, new TYRPayBean(p.cporder_sn, error.money, error.msg));
            }
        });
    }

    public void reportedRoleInfo(TYRUploadInfo info) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("roleid", info.roleid);
        map.put("rolename", info.rolename);
        map.put("rolelevel", info.rolelevel);
        map.put("zoneid", info.zoneid);
        map.put("zonename", info.zonename);
        map.put("balance", info.balance);
        map.put("vip", info.vip);
        map.put("partyname", info.partyname);
        TYFactory.getTYApi().setInfo(activity, map);
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack cb) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        cb.onGameExcit();
        return true;
    }

    public void setWindowMsg(String content, Activity activity, int rollTimes) {
        Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void onStart(Activity activity) {
        this.activity = activity;
    }

    public void onRestart(Activity activity) {
        this.activity = activity;
    }

    public void onResume(Activity activity) {
        this.activity = activity;
        TYFactory.getTYApi().showFloatView(activity);
    }

    public void onPause(Activity activity) {
        TYFactory.getTYApi().removeFloatView(activity);
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent, Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        this.activity = activity;
    }
}
