package com.jl.sdk.model;

public class PayData {
    private long overdrawn;
    private String paychar;
    private String payname;

    public void setOverdrawn(long overdrawn) {
        this.overdrawn = overdrawn;
    }

    public void setPaychar(String paychar) {
        this.paychar = paychar;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }
}
