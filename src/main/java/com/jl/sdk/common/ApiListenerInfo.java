package com.jl.sdk.common;

public interface ApiListenerInfo {
    void onSuccess(Object obj);
}
