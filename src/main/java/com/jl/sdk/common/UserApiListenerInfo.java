package com.jl.sdk.common;

public interface UserApiListenerInfo {
    void onLogout(Object obj);
}
