/*
 * Callback for successful SDK initialization; it declares no failure method.
 */
package com.sdk.tysdk.interfaces;

public interface InitSDKListener {
    void onSuccess();
}
