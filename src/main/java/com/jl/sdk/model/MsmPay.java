package com.jl.sdk.model;

public class MsmPay extends Msg {
    private String payurl;
    private String billno;
    private String mchntOrderNo;
    private String mz;
    private String oid;
    private String sessid;
    private String spid;
    private String spurl;
    private String wzm;
    private String sign;

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setMchntOrderNo(String mchntOrderNo) {
        this.mchntOrderNo = mchntOrderNo;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setSpurl(String spurl) {
        this.spurl = spurl;
    }

    public void setWzm(String wzm) {
        this.wzm = wzm;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
