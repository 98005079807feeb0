package com.sdk.tysdk.bean;

import java.util.List;

public class GiftListBean {
    public List<GamePacke.Datalist> datalist;
}
