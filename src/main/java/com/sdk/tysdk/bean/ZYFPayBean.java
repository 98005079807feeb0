/*
 * Carries an order number, a double amount and a nested config whose only field is a URL string.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class ZYFPayBean implements Serializable {

    public ZpayconfigBean zpayconfig;
    public String order_no;
    public double payamount;

    public static class ZpayconfigBean implements Serializable {
        public String url;
    }
}
