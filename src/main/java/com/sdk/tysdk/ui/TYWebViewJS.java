package com.sdk.tysdk.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import com.sdk.tysdk.bean.JSCallBackBean;
import com.sdk.tysdk.event.PayPasswordEvent;
import com.sdk.tysdk.event.ReceiveEvent;
import com.sdk.tysdk.interfaces.OnJSCallBack;

/**
 * 网页调用的 SDK 方法（JS 对象名 Tyysdkapp）
 */
public class TYWebViewJS {
    private Activity mActivity;
    private OnJSCallBack mOnJSCallBack;

    public TYWebViewJS(WebView webView, Activity activity, OnJSCallBack onJSCallBack) {
        mActivity = activity;
        mOnJSCallBack = onJSCallBack;
    }

    /** 关闭当前网页 */
    @JavascriptInterface
    public void closeWindow() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOnJSCallBack.onCallBack(new JSCallBackBean());
            }
        });
    }

    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOnJSCallBack.onWebBack();
            }
        });
    }

    @JavascriptInterface
    public void jump(final String url, final String tag) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOnJSCallBack.jump(url, tag);
            }
        });
    }

    /** 支付密码设置结果 */
    @JavascriptInterface
    public void payPassword(boolean isSetSuccess) {
        EventBus.getDefault().post(new PayPasswordEvent(isSetSuccess));
    }

    /** 在新网页打开 url */
    @JavascriptInterface
    public void receive(String url, String title) {
        EventBus.getDefault().post(new ReceiveEvent(url, title));
    }
}
