package com.sdk.tysdk.bean;

import java.util.List;

public class MyGiftListBean {
    public List<GamePacke.Datalist> datalist;
}
