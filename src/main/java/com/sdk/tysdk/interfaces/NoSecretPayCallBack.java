/*
 * Callback with two no-argument actions, goPassManager and confirmPay, for implementers to handle.
 */
package com.sdk.tysdk.interfaces;

public interface NoSecretPayCallBack {
    void goPassManager();

    void confirmPay();
}
