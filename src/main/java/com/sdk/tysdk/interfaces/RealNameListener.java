/*
 * Same three methods as RealNameCallBack, declared as a separate, unrelated type.
 */
package com.sdk.tysdk.interfaces;

public interface RealNameListener {
    void onSuccess();

    void onFail();

    void onClose();
}
