package com.sdk.tysdk.TYEvent;

public enum ThreadMode {
    MAIN
}
