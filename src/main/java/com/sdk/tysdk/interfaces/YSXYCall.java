/*
 * Callback that delivers either a NewInitSdkBean configuration or an error code with a message.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.NewInitSdkBean;

public interface YSXYCall {
    void onConfig(NewInitSdkBean bean);
    void onError(int code,String msg);
}
