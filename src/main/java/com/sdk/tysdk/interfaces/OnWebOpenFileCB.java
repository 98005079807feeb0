/*
 * File-chooser hook receiving single-Uri and Uri-array callbacks, the mode and the accept type.
 */
package com.sdk.tysdk.interfaces;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface OnWebOpenFileCB {
    void onOpen(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> valueCallbackNew, int mode, String acceptType);
}
