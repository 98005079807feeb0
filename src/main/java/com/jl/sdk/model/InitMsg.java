package com.jl.sdk.model;

public class InitMsg extends Msg {
    private String token;
    private String sessid;
    private String qq;
    private String phone;
    private String fpwd;
    private String dscret;
    private String libaofloat;
    private String userfloat;
    private String servicefloat;
    private String tuijianfloat;
    private String libaonew;
    private String servicenew;
    private String termsofservice;

    public boolean isResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessid() {
        return sessid;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFpwd(String fpwd) {
        this.fpwd = fpwd;
    }

    public void setDscret(String dscret) {
        this.dscret = dscret;
    }

    public void setLibaofloat(String libaofloat) {
        this.libaofloat = libaofloat;
    }

    public void setUserfloat(String userfloat) {
        this.userfloat = userfloat;
    }

    public void setServicefloat(String servicefloat) {
        this.servicefloat = servicefloat;
    }

    public void setTuijianfloat(String tuijianfloat) {
        this.tuijianfloat = tuijianfloat;
    }

    public void setLibaonew(String libaonew) {
        this.libaonew = libaonew;
    }

    public void setServicenew(String servicenew) {
        this.servicenew = servicenew;
    }

    public String getTermsofservice() {
        return termsofservice;
    }

    public void setTermsofservice(String termsofservice) {
        this.termsofservice = termsofservice;
    }
}
