/*
 * Serializable holder of a visibility flag plus optional text, icon URL and function strings; the
 * two constructors differ only in whether those strings are set.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class WebViewFuncEvent implements Serializable {
    public boolean isShow;
    public String text;
    public String icon_url;
    public String func;

    /**
     * Leaves text, icon_url and func null; the four-argument form fills all of them.
     */
    public WebViewFuncEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public WebViewFuncEvent(boolean isShow, String text, String icon_url, String func) {
        this.isShow = isShow;
        this.text = text;
        this.icon_url = icon_url;
        this.func = func;
    }
}
