/*
 * Serializable message carrying one public String qq assigned at construction.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class QQEvent implements Serializable {
    public String qq;

    public QQEvent(String qq) {
        this.qq = qq;
    }
}
