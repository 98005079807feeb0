/*
 * Carries a web page's title and url as a serializable value; toString wraps both in quotes and
 * prints null for unset fields.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

/**
 * web页面数据
 */
public final class TYWebParam implements Serializable {
    public String title;
    public String url;

    @Override
    public String toString() {
        return "TYWebParam{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
