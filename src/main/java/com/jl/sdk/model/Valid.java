package com.jl.sdk.model;

public class Valid extends Msg {
    private String valid;

    public void setValid(String valid) {
        this.valid = valid;
    }
}
