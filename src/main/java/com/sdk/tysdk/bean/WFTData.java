/*
 * Serializable holder for four strings tied to a payment: order number, amount, a token and pay
 * info text. Each setter stores its value as given, nulls included, and the amount stays a String
 * rather than a number.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public final class WFTData implements Serializable {
    private String pay_info;
    private String payamount;
    private String token_id;
    private String order_no;

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
