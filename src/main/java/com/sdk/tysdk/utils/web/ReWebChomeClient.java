package com.sdk.tysdk.utils.web;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sdk.tysdk.interfaces.OnWebOpenFileCB;

/**
 * 进度条、网页标题与网页选文件
 */
public class ReWebChomeClient extends WebChromeClient {
    private ProgressBar mProgressBar;
    private OnTitleGet mOnTitleGet;
    private OnWebOpenFileCB mOnWebOpenFileCB;

    public ReWebChomeClient(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public void setOnTitleGet(OnTitleGet onTitleGet) {
        mOnTitleGet = onTitleGet;
    }

    public void setOnWebOpenFileCB(OnWebOpenFileCB onWebOpenFileCB) {
        mOnWebOpenFileCB = onWebOpenFileCB;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
        mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mOnTitleGet != null) {
            mOnTitleGet.get(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mOnWebOpenFileCB == null) {
            return false;
        }
        String[] types = fileChooserParams.getAcceptTypes();
        mOnWebOpenFileCB.onOpen(null, filePathCallback, fileChooserParams.getMode(), types.length > 0 ? types[0] : null);
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mOnWebOpenFileCB != null) {
            mOnWebOpenFileCB.onOpen(uploadMsg, null, FileChooserParams.MODE_OPEN, acceptType);
        }
    }

    public interface OnTitleGet {
        void get(String title);
    }
}
