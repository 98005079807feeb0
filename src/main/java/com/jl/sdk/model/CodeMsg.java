package com.jl.sdk.model;

public class CodeMsg extends Msg {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
