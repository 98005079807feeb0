package com.sdk.tysdk.bean;

public class BuyCardBean {
}
