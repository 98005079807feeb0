// Stands in for the closed fusion core com.tygrm.sdk: its logger.
package com.tygrm.sdk;

import android.util.Log;

public class TYRL {

    public static void e(String msg) {
        Log.e("TYRL", msg);
    }
}
