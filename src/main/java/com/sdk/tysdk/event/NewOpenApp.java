/*
 * Plain holder for one public params string set at construction; unlike most classes here it is
 * not Serializable.
 */
package com.sdk.tysdk.event;

/**
 * 打开APP参数
 */
public class NewOpenApp {
    public String params;

    public NewOpenApp(String params) {
        this.params = params;
    }
}
