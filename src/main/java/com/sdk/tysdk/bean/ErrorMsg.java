package com.sdk.tysdk.bean;

import java.io.Serializable;

public class ErrorMsg implements Serializable {

    public int code;
    public String msg;

    public ErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
