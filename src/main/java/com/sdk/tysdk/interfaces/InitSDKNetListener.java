/*
 * Callback that reports an initialization status as one of three integer codes.
 */
package com.sdk.tysdk.interfaces;

public interface InitSDKNetListener {
    int INIT_SUSS=1;
    int INIT_NEED_UPDATE=2;
    int INIT_FAIL=3;
    void onStatusChanged(int code);
}
