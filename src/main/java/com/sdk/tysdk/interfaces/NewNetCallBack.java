/*
 * Typed result callback: onSuccess gets a T, onFail gets an OnetError.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.OnetError;

public interface NewNetCallBack<T> {
    void onSuccess(T result);

    void onFail(OnetError error);
}
