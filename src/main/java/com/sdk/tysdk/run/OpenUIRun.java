/*
 * Runnable that, when run, opens the SDK's main screen from the stored activity, with no payment
 * parameters.
 */
package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.ui.TYActivity;

public final class OpenUIRun implements Runnable {

    private Activity mActivity;

    public OpenUIRun(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void run() {
        TYActivity.newInstance(mActivity);
    }

}
