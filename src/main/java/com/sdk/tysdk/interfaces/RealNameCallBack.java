/*
 * Real-name result callback with success, failure and close outcomes, all argument-free.
 */
package com.sdk.tysdk.interfaces;

public interface RealNameCallBack {
    void onSuccess();

    void onFail();

    void onClose();
}
