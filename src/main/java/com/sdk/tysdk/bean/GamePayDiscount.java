/*
 * Holds payment discount data: a type code, float remain and balance, a coupon setting, an
 * integral count and rate, plus lists of discount tiers, coupons and pay ways. Most setters return
 * this for chaining, e.g. new GamePayDiscount().setType(1).setBalance(5f). setCoupon_setting is
 * void. integral_rate has only a getter, so nothing in this class moves it from 0.0 unless the
 * field is written directly. Unset lists stay null.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public class GamePayDiscount implements Serializable {
    private int type;
    /**
     * Float cannot hold values such as 0.1 exactly, so money comparisons need rounding or a
     * tolerance.
     */
    private float remain;
    private float balance;
    private int coupon_setting;
    private List<DiscountList> discountList;
    private List<MyCouponListBean.DataBean> coupon;
    private List<PayType> payWayList;
    private int integral;
    private double integral_rate;

    public double getIntegral_rate() {
        return integral_rate;
    }

    public int getCoupon_setting() {
        return coupon_setting;
    }

    public void setCoupon_setting(int coupon_setting) {
        this.coupon_setting = coupon_setting;
    }


    public int getType() {
        return type;
    }

    public GamePayDiscount setType(int type) {
        this.type = type;
        return this;
    }

    public float getRemain() {
        return remain;
    }

    public GamePayDiscount setRemain(float remain) {
        this.remain = remain;
        return this;
    }

    public float getBalance() {
        return balance;
    }

    public GamePayDiscount setBalance(float balance) {
        this.balance = balance;
        return this;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes alter this object's
     * state.
     */
    public List<GamePayDiscount.DiscountList> getDiscountList() {
        return discountList;
    }

    public GamePayDiscount setDiscountList(List<GamePayDiscount.DiscountList> discountList) {
        this.discountList = discountList;
        return this;
    }

    public List<PayType> getPayWayList() {
        return payWayList;
    }

    public GamePayDiscount setPayWayList(List<PayType> payWayList) {
        this.payWayList = payWayList;
        return this;
    }

    public List<MyCouponListBean.DataBean> getCoupon() {
        return coupon;
    }

    public GamePayDiscount setCoupon(List<MyCouponListBean.DataBean> coupon) {
        this.coupon = coupon;
        return this;
    }

    public int getIntegral() {
        return integral;
    }

    public GamePayDiscount setIntegral(int integral) {
        this.integral = integral;
        return this;
    }


    /**
     * One discount tier with int remain, double amount, int discount and int present, using the
     * same chained setters as the outer class.
     */
    public static class DiscountList implements Serializable {
        private int remain;
        private double amount;
        private int discount;
        private int present;

        public int getRemain() {
            return remain;
        }

        public DiscountList setRemain(int remain) {
            this.remain = remain;
            return this;
        }

        public double getAmount() {
            return amount;
        }

        public DiscountList setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public int getDiscount() {
            return discount;
        }

        public DiscountList setDiscount(int discount) {
            this.discount = discount;
            return this;
        }

        public int getPresent() {
            return present;
        }

        public DiscountList setPresent(int present) {
            this.present = present;
            return this;
        }


    }


}
