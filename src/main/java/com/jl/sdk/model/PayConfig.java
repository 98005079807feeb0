package com.jl.sdk.model;

import java.util.List;

public class PayConfig extends Msg {
    private int glod;
    private int money;
    private int rate;
    private String activity;
    private List<PayData> paylist;
    private List<Reward> reward;

    public void setGlod(int glod) {
        this.glod = glod;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setPaylist(List<PayData> paylist) {
        this.paylist = paylist;
    }

    public void setReward(List<Reward> reward) {
        this.reward = reward;
    }
}
