/*
 * Serializable message carrying one int postion value set at construction.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class SelectItemEvent implements Serializable {
    public int postion;

    public SelectItemEvent(int postion) {
        this.postion = postion;
    }
}
