package com.jl.sdk.sdk;

import android.app.Activity;
import android.os.Handler;

import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.Msg;
import com.jl.sdk.utils.Utils;

public class Loginout {

    /** 在服务端注销账号，再通知 handler：20 表示已注销，11 表示未注销（两种情况游戏都会退出）。 */
    public static void ExitLoginout(Activity activity, final Handler handler) {
        JlSDK.get().startLoginout(activity, AppConfig.appId, AppConfig.appKey, Utils.getAgent(activity), new CallBackString() {
            @Override
            public void onResponse(String response) {
                try {
                    Msg msg = (Msg) JSONParse.parseLoginout(response);
                    handler.obtainMessage(msg.getResult() ? 20 : 11, msg.getMsg()).sendToTarget();
                } catch (Exception e) {
                    handler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                handler.obtainMessage(11, msg).sendToTarget();
            }
        });
    }
}
