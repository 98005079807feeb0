package com.jl.sdk.utils;

import android.content.Context;

/** The same store as Seference (the system keeps one SharedPreferences per file), reached through getInstance. */
public class SeferenceGame extends Seference {

    private SeferenceGame(Context context) {
        super(context);
    }

    public static SeferenceGame getInstance(Context context) {
        return new SeferenceGame(context);
    }
}
