/*
 * Runnable that, when run, opens the logout dialog on the stored activity and passes it the
 * caller's click listener.
 */
package com.sdk.tysdk.run;

import android.app.Activity;
import android.view.View;

import com.sdk.tysdk.utils.Dialogs;

public final class LogoutRun implements Runnable {

    private Activity mActivity;

    private View.OnClickListener mOnClickListener;

    public LogoutRun(Activity mActivity, View.OnClickListener mOnClickListener) {
        this.mActivity = mActivity;
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void run() {
        Dialogs.showLogout(mActivity, mOnClickListener);
    }

}
