// Stands in for the closed fusion core com.tygrm.sdk: the channel pay result handed to the game.
package com.tygrm.sdk.bean;

public class TYRPayBean {

    private String payID;
    private double money;
    private String msg;

    public TYRPayBean(String payID, double money, String msg) {
        this.payID = payID;
        this.money = money;
        this.msg = msg;
    }

    public String getPayID() {
        return payID;
    }

    public double getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }
}
