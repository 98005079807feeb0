package com.jl.fsdk.model;

import com.jl.sdk.model.Msg;

public class FusionOrder extends Msg {
    private String uid;
    private String orderid;
    private String payself;
    private String purl;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPayself(String payself) {
        this.payself = payself;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }
}
