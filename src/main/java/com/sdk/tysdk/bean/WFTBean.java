/*
 * Holds an order number and an amount as strings, plus two configuration objects of the same
 * WFTInfoData type. Plain getters and setters store each value exactly as given.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class WFTBean implements Serializable {
    private String order_no;
    private String payamount;
    private WFTInfoData nowpayconfig;
    /**
     * Has the same type as nowpayconfig. Nothing in this class chooses which of the two is used,
     * so either or both may be null.
     */
    private WFTInfoData spayconfig;

    public WFTInfoData getNowpayconfig() {
        return nowpayconfig;
    }

    public void setNowpayconfig(WFTInfoData nowpayconfig) {
        this.nowpayconfig = nowpayconfig;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public WFTInfoData getSpayconfig() {
        return spayconfig;
    }

    public void setSpayconfig(WFTInfoData spayconfig) {
        this.spayconfig = spayconfig;
    }
}
