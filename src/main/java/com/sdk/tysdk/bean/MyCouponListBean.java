package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

public class MyCouponListBean implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int id;
        public String name;
        public String amount;
        public double full; // 满多少元可用
        public String condition;
    }
}
