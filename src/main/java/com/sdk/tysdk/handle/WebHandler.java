/*
 * Configures a ProgressWebView to show an SDK page: JavaScript on, no cache, a "Tyysdkapp" bridge
 * whose close request (type 2) calls OnWBClose, and page titles copied into a TextView.
 * Same-origin navigations carry the token in the request headers and the user agent, along with
 * app and client identifiers. Links to other hosts, schemes or ports load with the default agent
 * and without the bridge.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.JSCallBackBean;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.interfaces.OnJSCallBack;
import com.sdk.tysdk.ui.ProgressWebView;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.TYWebViewJS;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.LG;
import com.sdk.tysdk.utils.web.ReWebChomeClient;

import java.util.HashMap;
import java.util.Map;

public class WebHandler {
    private Activity mActivity;
    private TextView titletv;
    private ProgressWebView mWebView;
    private String url;
    private OnWBClose onWBClose;
    private String token;

    /**
     * All setup and the first page load run inside the constructor, so webView and titletv must
     * already be usable. The token is fixed for this handler's lifetime.
     */
    public WebHandler(Activity activity, ProgressWebView webView, String url, TextView titletv, String token
            , OnWBClose onWBClose) {
        mActivity = activity;
        mWebView = webView;
        this.titletv = titletv;
        this.url = url;
        this.onWBClose = onWBClose;
        this.token = token;
        init();
    }

    private void init() {
        // The map is built once and reused for every same-origin navigation, so values such as
        // switchuser reflect state at construction time. String concatenation turns a null field,
        // such as a null token, into the text "null".
        final Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("isautologin", "" + (PreferencesUtils.getisShowQuikLogin(mActivity) ? 1 : 0));
        extraHeaders.put("sdkversion", "v" + TYSDKManager.SDK_VER);
        extraHeaders.put("token", token + "");
        extraHeaders.put("appid", TYAppService.appid + "");
        extraHeaders.put("agentid", TYAppService.agentid + "");
        extraHeaders.put("clientId", TYAppService.clientId + "");
        extraHeaders.put("clientKey", TYAppService.clientKey + "");
        extraHeaders.put("switchuser", TYSDKManager.sSwitchUserCallBack == null ? "0" : "1");/**是否设置有换账号回调*/
        extraHeaders.put("istest", "0");/**是否测试环境*/
        extraHeaders.put("island", (AppUtils.isLand(mActivity) ? 1 : 0) + "");
        mWebView.setContext(mActivity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        final TYWebViewJS tyWebViewJS = new TYWebViewJS(mWebView, mActivity, new OnJSCallBack() {

            @Override
            public void onCallBack(JSCallBackBean bean) {
                // type 2: 关闭窗口
                if (bean.type == 2) {
                    if (onWBClose != null) onWBClose.onClose();
                }
            }

            @Override
            public void onWebBack() {
                /**返回事件*/
            }

            @Override
            public void jump(String url, String tag) {
                /**跳转*/
            }
        });

        mWebView.addJavascriptInterface(tyWebViewJS, "Tyysdkapp");
        mWebView.setOnTitleGet(new ReWebChomeClient.OnTitleGet() {
            @Override
            public void get(String title) {
                titletv.setText("" + title);
            }
        });
        // The agent is read before the token agent is applied below, so it keeps the WebView's own
        // agent for restoring on other-origin pages.
        final String defaultUserAgent = mWebView.getSettings().getUserAgentString();
        final String tokenUserAgent = defaultUserAgent + ";tianyuyou_logininfo;tysdk:v" + TYSDKManager.SDK_VER + ";token=" + token;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // token（请求头和 UserAgent）与 JS 接口只给 SDK 打开的网页所在站点，其他站点的网页不带
                if (isSameOrigin(url)) {
                    view.getSettings().setUserAgentString(tokenUserAgent);
                    view.addJavascriptInterface(tyWebViewJS, "Tyysdkapp");
                    view.loadUrl(url, extraHeaders);// 加载新的Url
                } else {
                    view.getSettings().setUserAgentString(defaultUserAgent);
                    // The bridge is added or removed before loadUrl because a WebView applies such
                    // changes only from the next page load.
                    view.removeJavascriptInterface("Tyysdkapp");
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the URL itself. The branch above
                // has already started the load with the chosen agent, headers and bridge.
                return true;
            }
        });
        // The first page gets the token agent and headers directly, because
        // shouldOverrideUrlLoading is not called for loads started with loadUrl.
        mWebView.getSettings().setUserAgentString(tokenUserAgent);
        mWebView.loadUrl(url, extraHeaders);
        LG.e("oprnUrl", url);
    }

    private boolean isSameOrigin(String target) {
        if (target == null || url == null) return false;
        Uri base = Uri.parse(url);
        Uri next = Uri.parse(target);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(next.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(next.getScheme())
                && base.getPort() == next.getPort();
    }

    public interface OnWBClose {
        void onClose();
    }

}
