package com.jl.sdk.utils;

import android.content.Context;

/** 与 Seference 为同一份存储（系统对每个文件只保留一个 SharedPreferences），通过 getInstance 获取。 */
public class SeferenceGame extends Seference {

    private SeferenceGame(Context context) {
        super(context);
    }

    public static SeferenceGame getInstance(Context context) {
        return new SeferenceGame(context);
    }
}
