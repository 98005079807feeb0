package com.jl.sdk.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.SeferenceGame;
import com.jl.sdk.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/** Reports the player online (Api/Member/online) on a timer, with the role saved in "gameuser". */
public class PushService extends Service {

    private static final long PERIOD = 60 * 1000L;
    private static Timer timer;
    private static boolean paused;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (PushService.class) {
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!paused) {
                            online();
                        }
                    }
                }, 0, PERIOD);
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
            timer.cancel();
            timer = null;
        }
    }

    public static void onPause() {
        paused = true;
    }

    public static void onResume() {
        paused = false;
    }
}
