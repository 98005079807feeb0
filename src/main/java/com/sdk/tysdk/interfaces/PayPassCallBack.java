/*
 * Callback for a password entry step: forget, close, or pay with the entered string.
 */
package com.sdk.tysdk.interfaces;

public interface PayPassCallBack {
    void forget();

    void close();

    void pay(String pass);
}
