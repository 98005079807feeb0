/*
 * Public error code, message and amount, defaulting to 0, null and 0.0.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class PaymentErrorMsg implements Serializable {

    public int code;
    public String msg;
    public double money;
}
