/*
 * Single no-argument callback, onLoginOut, used as a logout notification.
 */
package com.sdk.tysdk.interfaces;

public interface NeedLogoutCallBack {
    void onLoginOut();
}
