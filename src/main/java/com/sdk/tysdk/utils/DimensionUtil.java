package com.sdk.tysdk.utils;

import android.content.Context;

public final class DimensionUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
