/*
 * The event constructor keeps type 1 with mEvent set, while the no-argument one sets type 2 and
 * leaves mEvent null.
 */
package com.sdk.tysdk.bean;

import com.sdk.tysdk.event.WebViewFuncEvent;

import java.io.Serializable;

public class JSCallBackBean implements Serializable {
    public WebViewFuncEvent mEvent;
    public int type = 1; // 1是回调, 2是js参数

    public JSCallBackBean(WebViewFuncEvent event) {
        mEvent = event;
    }

    public JSCallBackBean() {
        type = 2;
    }
}
