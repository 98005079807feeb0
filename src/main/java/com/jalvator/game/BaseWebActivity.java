package com.jalvator.game;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class BaseWebActivity extends BaseActivity {

    protected abstract WebView getWebView();

    protected void initWebView() {
        WebSettings settings = getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
