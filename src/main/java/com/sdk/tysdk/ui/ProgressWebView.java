package com.sdk.tysdk.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sdk.tysdk.handle.WebOpenFIleHandler;
import com.sdk.tysdk.utils.web.ReWebChomeClient;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {
    private ReWebChomeClient mChromeClient;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressbar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        mChromeClient = new ReWebChomeClient(progressbar);
        setWebChromeClient(mChromeClient);
    }

    public void setContext(Activity activity) {
        mChromeClient.setOnWebOpenFileCB(new WebOpenFIleHandler(activity));
    }

    public void setOnTitleGet(ReWebChomeClient.OnTitleGet onTitleGet) {
        mChromeClient.setOnTitleGet(onTitleGet);
    }
}
