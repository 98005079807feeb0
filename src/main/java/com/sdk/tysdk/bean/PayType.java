package com.sdk.tysdk.bean;

import java.io.Serializable;

public class PayType implements Serializable {
    public String payway;
    public String name;
}
