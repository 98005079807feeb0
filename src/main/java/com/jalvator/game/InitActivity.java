/*
 * Drives the entry screen: it starts SDK initialization, then opens the platform login and, on a
 * "success" result, hides the tip and calls loadUrl. The static init flag outlives any one
 * instance, so a later instance goes straight to login, while doing blocks overlapping init
 * requests. The static mActivity lets only the first instance run setup; a duplicate passes its
 * intent to JLApi and finishes. SDK callbacks reach the activity through a weak reference and post
 * view changes to the UI thread.
 */
package com.jalvator.game;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jl.sdk.common.ApiListenerInfo;
import com.jl.sdk.common.InitListener;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.model.LoginMessageinfo;

import java.lang.ref.WeakReference;

public class InitActivity extends GameActivity {

    private static final String TAG = InitActivity.class.getSimpleName();

    /**
     * sdk是否已初始化
     */
    private static boolean init;

    /**
     * 是否正在进行初始化sdk
     */
    private boolean doing;

    /**
     * Static so it spans instances; it is cleared through exit() from finish(), and from
     * onDestroy() when it still points at this instance.
     */
    private static Activity mActivity;
    /**
     * TextView
     */
    private TextView tip ;
    /**
     * Weak so pending SDK callbacks do not keep a closed activity alive; every callback returns
     * early when get() yields null.
     */
    private WeakReference<Activity> reference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // A second instance while another is registered: forward the new intent to the SDK and
        // close with no animation, before any setup below runs.
        if (mActivity != null && !mActivity.equals(InitActivity.this)) {
            Log.i(TAG, "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
            JLApi.onNewIntent(getIntent());
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        Log.i(TAG, "onCreate new");
        JLApi.onCreate(this);
        // Registered only after the duplicate check, so that check compares against the instance
        // that did the setup.
        mActivity = InitActivity.this;
        tip = (TextView) findViewById(AppConfig.resourceId(this, "tip", "id"));
        // Tapping the loading view retries: it runs init again while the SDK is not ready,
        // otherwise it opens login.
        loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doInit();
            }
        });
        // Must be set before doInit below, because showLogin and the init callbacks read it.
        reference = new WeakReference<>(this);
        setTipText();
        // On a first launch this starts init; if an earlier instance already initialized the SDK,
        // it opens login at once.
        doInit();
    }

    /**
     * 根据初始化情况显示,不同的文本
     */
    private void setTipText() {
        if (init) {
            tip.setText(R.string.click_to_login);
        } else {
            tip.setText(R.string.init);
        }
    }

    /**
     * 进行初始化，或者显示登录
     */
    private void doInit() {
        if (!init) {
            init();
        } else {
            showLogin();//登录平台
        }
    }

    private void init(){
        Log.i(TAG, "init");
        // Ignores a second request while one is in flight, e.g. a tap on loading before the
        // callback has returned.
        if (doing) {
            Log.i(TAG, "init doing");
            return;
        }

        doing = true;
        tip.setText(R.string.init);
        JLApi.initInterface(this,GameApp.appid,GameApp.appkey,new InitListener() {
            @Override
            public void Success(String result) {
                // Set before the reference check, so a later instance still sees the SDK as ready
                // even if this one is gone.
                init = true;
                doing = false;
                final Activity activity = reference.get();
                if (activity == null) {
                    return;
                }
                // The view update is posted to the UI thread because the listener gives no
                // guarantee of which thread it runs on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTipText();
                    }
                });
            }

            @Override
            public void fail(String result) {
                // init stays false, so the next tap on loading calls init again.
                doing = false;
                Log.w(TAG, "init failure");
                final Activity activity = reference.get();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tip.setText(R.string.click_to_login);
                        Toast.makeText(getApplicationContext(), R.string.init_failure, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 显示登录界面
     */
    private void showLogin() {
        Log.i(TAG, "showLogin");
         Activity activity = reference.get();
        if (activity == null) {
            Log.i(TAG, "activity is null");
            return;
        }
        JLApi.login(activity, GameApp.appid, GameApp.appkey, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object info) {
                Activity activity = reference.get();
                if (activity == null) {
                    return;
                }
                // The result is cast to LoginMessageinfo; only an exact "success" string proceeds,
                // while anything else, including null info, is only logged.
                if (info != null && TextUtils.equals(((LoginMessageinfo) info).getResult(), "success")) {
                    Log.i(TAG, "login success");
                    loginSuccess();//登录游戏
                } else {
                    Log.i(TAG, "login failure");
                }
            }
        });
    }

    /**
     * 登录游戏
     */
    private void loginSuccess() {
        Activity activity = reference.get();
        if (activity == null) {
            return;
        }
        // Hides the status text before loadUrl takes over the screen.
        tip.setVisibility(View.GONE);
        loadUrl();
    }

    public static void exit() {
        mActivity = null;
    }

    @Override
    public void finish() {
        // Clears the static slot on every finish, so a later launch is not treated as a duplicate.
        exit();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the slot only when it still refers to this instance.
        if (mActivity == this) {
            exit();
        }
        super.onDestroy();
    }
}
