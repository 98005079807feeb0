package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.ui.FloatWindowView;

public final class FloatWindowUtils {

    public static void openFloatWindow(Activity activity) {
        FloatWindowView.getInstance(activity).show();
    }

    /** 悬浮球停靠在左边（FloatWindowView 不可拖动） */
    public static boolean isLeftDirection() {
        return true;
    }
}
