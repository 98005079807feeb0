/*
 * Public double amount and message; the empty constructor leaves them 0.0 and null.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

/**
 * 支付回调信息
 */
public final class PaymentCallbackInfo implements Serializable {
    public double money;
    public String msg;

    public PaymentCallbackInfo() {

    }
}
