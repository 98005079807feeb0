package com.sdk.tysdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.ui.TYAppService;

/** 登录后按服务端给的间隔（秒）发送心跳，登出（token 清空）后停止 */
public final class HeartbeatUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static Runnable sBeat;

    public static void openHeartbeat(final int interval) {
        if (sBeat != null) {
            sHandler.removeCallbacks(sBeat);
        }
        sBeat = new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(TYAppService.token)) {
                    return;
                }
                NetHandler.sendHeartbeat(null);
                sHandler.postDelayed(this, interval * 1000L);
            }
        };
        sHandler.postDelayed(sBeat, interval * 1000L);
    }
}
