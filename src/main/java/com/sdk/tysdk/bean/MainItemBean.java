package com.sdk.tysdk.bean;

import java.io.Serializable;

public class MainItemBean implements Serializable {
    private String normalbg;
    private String content;
    private String actionurl;

    public String getNormalbg() {
        return normalbg;
    }

    public String getContent() {
        return content;
    }

    public String getActionurl() {
        return actionurl;
    }
}
