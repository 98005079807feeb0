// Stands in for the closed fusion core com.tygrm.sdk: its splash screen, which hands straight on to the game.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.os.Bundle;

public abstract class TYRSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashFinish();
    }

    public abstract void splashFinish();
}
