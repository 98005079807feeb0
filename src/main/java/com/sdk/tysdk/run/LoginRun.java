/*
 * Runnable that, when run, shows the SDK login dialog on the given activity and hands the login
 * listener to it.
 */
package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.utils.Dialogs;

public final class LoginRun implements Runnable {


    private OnLoginListener onloginlistener;
    private Activity mActivity;

    public LoginRun(Activity mActivity, OnLoginListener onloginlistener) {
        this.onloginlistener = onloginlistener;
        this.mActivity = mActivity;
    }

    @Override
    public void run() {
        //显示UI
        Dialogs.setFlag(true);
        // setFlag(true) runs first, so the flag is already set when showlogin starts.
        Dialogs.showlogin(mActivity, onloginlistener);
        
    }

}
