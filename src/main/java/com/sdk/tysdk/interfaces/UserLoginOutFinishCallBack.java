/*
 * Logout-finished callback whose LoginOut method must return an Activity.
 */
package com.sdk.tysdk.interfaces;

import android.app.Activity;

public interface UserLoginOutFinishCallBack {
    Activity LoginOut();
}
