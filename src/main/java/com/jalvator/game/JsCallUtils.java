package com.jalvator.game;

import android.webkit.WebView;

public class JsCallUtils {

    public static void call(WebView webView, String js) {
        webView.evaluateJavascript(js, null);
    }
}
