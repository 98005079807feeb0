/*
 * Runnable that, when run, opens the SDK payment screen for the stored activity and payment
 * parameters.
 */
package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.ui.TYActivity;

public final class GamePayRun implements Runnable {

    private Activity mActivity;

    private TYPayParam mTYPayParam;

    public GamePayRun(Activity mActivity, TYPayParam mTYPayParam) {
        this.mActivity = mActivity;
        this.mTYPayParam = mTYPayParam;
    }

    @Override
    public void run() {
        // Nothing is checked here, so a null activity or null params reach newInstance unchanged.
        TYActivity.newInstance(mActivity, mTYPayParam);
    }

}
