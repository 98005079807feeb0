package com.sdk.tysdk.bean;

public class QuickIconListBean {
}
