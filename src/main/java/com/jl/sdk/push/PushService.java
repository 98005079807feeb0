package com.jl.sdk.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.SeferenceGame;
import com.jl.sdk.utils.Utils;

/** 定时上报玩家在线（Api/Member/online），角色信息取自 "gameuser" 中保存的数据。 */
public class PushService extends Service {

    private static final long PERIOD = 60 * 1000L;
    private static Handler handler;
    private static Runnable timer;
    private static boolean paused;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (PushService.class) {
            if (timer == null) {
                handler = new Handler();
                timer = new Runnable() {
                    @Override
                    public void run() {
                        online();
                        handler.postDelayed(this, PERIOD);
                    }
                };
                if (!paused) {
                    handler.post(timer);
                }
            }
        }
        return START_NOT_STICKY;
    }

    private void online() {
        SeferenceGame game = SeferenceGame.getInstance(this);
        JlSDK.get().starOnline(this, Utils.getAgent(this), AppConfig.uid,
                game.getPreferenceData("gameuser", "zoneId"), game.getPreferenceData("gameuser", "zoneName"),
                game.getPreferenceData("gameuser", "roleId"), game.getPreferenceData("gameuser", "roleName"),
                game.getPreferenceData("gameuser", "roleLevel"), new CallBackString() {
                    @Override
                    public void onResponse(String response) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public static synchronized void closeSchedule() {
        if (timer != null) {
            handler.removeCallbacks(timer);
            timer = null;
        }
    }

    public static synchronized void onPause() {
        paused = true;
        if (timer != null) {
            handler.removeCallbacks(timer);
        }
    }

    public static synchronized void onResume() {
        paused = false;
        if (timer != null) {
            handler.removeCallbacks(timer);
            handler.post(timer);
        }
    }
}
