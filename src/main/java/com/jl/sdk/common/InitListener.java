package com.jl.sdk.common;

public interface InitListener {
    void Success(String result);

    void fail(String result);
}
