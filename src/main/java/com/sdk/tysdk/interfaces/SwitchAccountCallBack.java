/*
 * Single no-argument callback, switchAccount, for an account switch notification.
 */
package com.sdk.tysdk.interfaces;

public interface SwitchAccountCallBack {
    void switchAccount();
}
