/*
 * Callback that receives a JSCallBackBean, jump requests carrying a URL and a tag, and back
 * events.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.JSCallBackBean;

public interface OnJSCallBack {
    void onCallBack(JSCallBackBean bean);

    void jump(String url, String tag);

    void onWebBack();
}
