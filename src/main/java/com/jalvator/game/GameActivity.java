/*
 * Hosts the game page in a WebView with a loading view over it, and fades that view out once the
 * page finishes. onCreate builds the window, views, a JavaScript bridge and both WebView clients,
 * and onPageFinished schedules hiddenLoading two seconds later on the shared handler. The pause
 * and hidden flags hold a fade that comes due while paused until onResume, and showLoading makes
 * later fades return early once one has started. Key presses and the saved URL are delegated to
 * JLApi.
 */
package com.jalvator.game;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jl.sdk.common.JLApi;
import com.jl.sdk.config.AppConfig;

public abstract class GameActivity extends BaseWebActivity {

    private static final String TAG=GameActivity.class.getSimpleName();
    /**
     * WebView
     */
    private WebView webView;

    /**
     * Loading
     */
    protected View loading;

    /**
     * True between onPause and onResume; hiddenLoading checks it so no fade starts while the
     * activity is paused.
     */
    private boolean pause;

    /**
     * 是否隐藏Loading
     */
    private boolean hidden;

    /**
     * 是否显示Loading
     */
    private boolean showLoading=true;

    /**
     *和JS交互的接口
     */
    private JsInterface jsInterface;

    /**
     * Handler
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the format is in place before any
        // content view is attached.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(AppConfig.resourceId(this, "jm_activity_game", "layout"));
        handler =new Handler();
        loading = findViewById(AppConfig.resourceId(this, "loading", "id"));
        webView = (WebView) findViewById(AppConfig.resourceId(this, "webview", "id"));
        initWebView();
        jsInterface = new JsInterface(this);
        // Page scripts reach jsInterface through the global name AndroidH5WebView, so renaming
        // this string breaks those calls.
        webView.addJavascriptInterface(jsInterface, "AndroidH5WebView");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //支持javascript的警示框
                new AlertDialog.Builder(view.getContext()).setMessage(message).setPositiveButton(R.string.confirm, null).create().show();
                // Confirmed at once, so the script resumes without waiting for the button;
                // returning true tells the WebView the alert is handled.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i(TAG, "onProgressChanged " + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(TAG, "onPageStarted " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG,"onPageFinished " + url);
                super.onPageFinished(view, url);
                // Each finished load posts another 2000 ms hide, which hiddenView ignores once a
                // fade has begun.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoading();
                    }
                }, 2000L);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.i(TAG, "onReceivedSslError");
                // Cancelling refuses the certificate, so the request that raised the SSL error
                // does not load.
                handler.cancel();
            }

        });
    }
    protected void loadUrl(){
        webView.loadUrl(JLApi.getGameurl(GameActivity.this));
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected void onResume() {
        pause = false;
        super.onResume();
        // Replays a deferred fade, e.g. the page finishes, the user leaves, the timer fires with
        // pause true, hidden becomes true, and the fade runs on return.
        if (hidden) {
            hidden = false;
            hiddenView(loading);
        }
    }

    @Override
    protected void onPause() {
        pause = true;
        super.onPause();
    }

    public void hiddenLoading() {
        if (pause) {
            hidden = true;
        } else {
            hiddenView(loading);
        }
    }

    private void hiddenView(final View view) {
        Log.i(TAG,"hiddenView");
        // showLoading turns false when a fade starts, so repeated calls after that stop here.
        if (!showLoading) {
            Log.i(TAG, "hiddenView showLoading = false");
            return;
        }
        if (view.getVisibility() == View.GONE) {
            Log.i(TAG, "hiddenView view GONE");
            return;
        }
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showLoading = false;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The alpha animation alone does not keep the view hidden; GONE removes it from
                // layout and touch handling after the 300 ms fade.
                view.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 2000 ms hide so it cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the URL JLApi reports under the key "url", not whatever the WebView currently
        // shows.
        outState.putString("url", JLApi.getGameurl(GameActivity.this));
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so each key, including Back, is consumed or not only as
        // JLApi decides.
        return JLApi.onKeyDown(keyCode,event,this);
    }
}
