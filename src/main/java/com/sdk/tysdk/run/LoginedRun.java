/*
 * Delivers a finished login to the caller's listener, pairing the stored login parameters with the
 * real-name info read from the TYSDKManager singleton.
 */
package com.sdk.tysdk.run;

import android.app.Activity;
import android.util.Log;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.interfaces.OnLoginListener;

public final class LoginedRun implements Runnable {

    private Activity mActivity;
    private LoginSucParam loginSucParam;
    private OnLoginListener loginlistener;

    public LoginedRun(Activity mActivity, LoginSucParam loginSucParam, OnLoginListener loginlistener) {
        this.mActivity = mActivity;
        this.loginSucParam = loginSucParam;
        this.loginlistener = loginlistener;
    }

    @Override
    public void run() {
        Log.w("TYYSDK","LoginedRun  : run()");
        // Stays null when no activity was given, so the listener then gets null real-name info;
        // with a null listener run only logs.
        RealNameInfo realNameInfo = null;
        if (mActivity != null) {
            realNameInfo = TYSDKManager.getInstance().getRealNameInfo();
        }
        if (loginlistener != null) {
            loginlistener.loginSuccess(loginSucParam, realNameInfo);
        }

    }
}
