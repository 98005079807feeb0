package com.sdk.tysdk.bean;

public class CheckPayResult {
    public int status; // 1 已支付
}
