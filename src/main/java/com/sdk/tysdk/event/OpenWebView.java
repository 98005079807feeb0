/*
 * Serializable message carrying one public url string given at construction.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

/**
 * 打开HTML
 */
public class OpenWebView implements Serializable {
   public String url;

    public OpenWebView(String url) {
        this.url = url;
    }
}
