package com.jl.sdk.common;

public interface ExitListener {
    void ExitSuccess(String result);

    void fail(String result);
}
