package com.sdk.tysdk.bean;

import java.util.List;

public class DiscountInformationBean {
    public List<Coupon> coupon;

    public static class Coupon {
        public int id;
        public String amount;
        public String name;
        public String content;
        public String condition;
        public int status;
    }
}
