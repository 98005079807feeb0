package com.jl.sdk.httpnew;

public interface CallBackString {
    void onResponse(String response);

    void onFailure(int code, String msg);
}
