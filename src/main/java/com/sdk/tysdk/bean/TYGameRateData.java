/*
 * Holds rate and discount settings: bonus points, coupon setting, a public float rate, scene and
 * platform discount type, a double remain and integral rate, and coupon and pay-way lists. Five
 * string constants are declared here, but nothing in this class reads them. Only setCoupon returns
 * this; the other setters are void. integral_rate has a getter only, so it stays 0.0 unless the
 * field is written directly. Lists stay null until set.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public final class TYGameRateData implements Serializable {
    public static final String ALIPAYH5 = "alipayh5";
    public static final String WX = "officialweixin";
    public static final String SPAY_SMALL = "spay_small";
    public static final String ZYF_WEIXIN = "z_pay_wei_xin";
    public static final String ZYF_ZFB = "z_pay_ali_pay";
    private float bonus_points;
    private int coupon_setting;
    /**
     * Public and also behind getRate and setRate, so it can be changed either way.
     */
    public float rate;
    private int scene;
    private int platform_discount_type;
    private double remain;
    private double integral_rate;

    private List<MyCouponListBean.DataBean> coupon;
    private List<PayType> payway;

    public double getIntegral_rate() {
        return integral_rate;
    }

    /**
     * Double here, while GamePayDiscount keeps remain as float.
     */
    public double getRemain() {
        return remain;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }

    public int getPlatform_discount_type() {
        return platform_discount_type;
    }

    public void setPlatform_discount_type(int platform_discount_type) {
        this.platform_discount_type = platform_discount_type;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public float getBonus_points() {
        return bonus_points;
    }

    public void setBonus_points(float bonus_points) {
        this.bonus_points = bonus_points;
    }

    public int getCoupon_setting() {
        return coupon_setting;
    }

    public void setCoupon_setting(int coupon_setting) {
        this.coupon_setting = coupon_setting;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public List<MyCouponListBean.DataBean> getCoupon() {
        return coupon;
    }

    public TYGameRateData setCoupon(List<MyCouponListBean.DataBean> coupon) {
        this.coupon = coupon;
        return this;
    }

    public List<PayType> getPayway() {
        return payway;
    }

    public void setPayway(List<PayType> payway) {
        this.payway = payway;
    }
}
