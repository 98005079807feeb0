/*
 * Read-only after construction: both fields are private with no setters, and null arguments are
 * stored as given.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

/**
 * 实名信息
 */
public final class RealNameInfo implements Serializable {
    private String realName;
    private String realNameID;

    public RealNameInfo(String realName, String realNameID) {
        this.realName = realName;
        this.realNameID = realNameID;
    }

    public final String getRealName() {
        return realName;
    }

    public final String getRealNameID() {
        return realNameID;
    }
}
