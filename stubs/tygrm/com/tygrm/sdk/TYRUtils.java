// Stands in for the closed fusion core com.tygrm.sdk: its helpers.
package com.tygrm.sdk;

import android.content.Context;
import android.content.res.Configuration;

public class TYRUtils {

    public static boolean isLand(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
