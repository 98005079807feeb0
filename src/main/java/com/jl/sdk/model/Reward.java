package com.jl.sdk.model;

public class Reward {
    private int amount;
    private double award;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAward(double award) {
        this.award = award;
    }
}
