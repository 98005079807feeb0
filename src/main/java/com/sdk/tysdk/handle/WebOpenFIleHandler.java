/*
 * Answers a WebView file-chooser request. When the held activity is a TYActivity, it hands both
 * callbacks, the mode and the accept type to webGetFile. Otherwise, including when the activity is
 * null, it completes each non-null callback with null, so the page's pending chooser request ends
 * instead of waiting.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.sdk.tysdk.interfaces.OnWebOpenFileCB;
import com.sdk.tysdk.ui.TYActivity;

public class WebOpenFIleHandler implements OnWebOpenFileCB {
    private Activity mActivity;

    public WebOpenFIleHandler(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onOpen(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> valueCallbackNew, int mode, String acceptType) {
        if (mActivity != null) {
            if (mActivity instanceof TYActivity) {
                ((TYActivity) mActivity).webGetFile(valueCallback, valueCallbackNew, mode, acceptType);
            } else {
                if (valueCallback != null)
                    valueCallback.onReceiveValue(null);
                if (valueCallbackNew != null)
                    valueCallbackNew.onReceiveValue(null);
            }
        } else {
            if (valueCallback != null)
                valueCallback.onReceiveValue(null);
            if (valueCallbackNew != null)
                valueCallbackNew.onReceiveValue(null);
        }
    }
}
