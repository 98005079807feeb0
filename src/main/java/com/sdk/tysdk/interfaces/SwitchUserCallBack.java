/*
 * Single no-argument callback, onSwitch, a separate type from SwitchAccountCallBack.
 */
package com.sdk.tysdk.interfaces;

public interface SwitchUserCallBack {
    void onSwitch();
}
