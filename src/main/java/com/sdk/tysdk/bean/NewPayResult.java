package com.sdk.tysdk.bean;

public class NewPayResult {
    public String order_no;
    public String alipayconfig;
}
