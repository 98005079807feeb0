/*
 * Serializable message carrying one public msg string given at construction.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class ToastEvent implements Serializable {
    public String msg;

    public ToastEvent(String msg) {
        this.msg = msg;
    }
}
