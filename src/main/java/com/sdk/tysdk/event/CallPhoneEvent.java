/*
 * Serializable message carrying one public String number fixed at construction.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class CallPhoneEvent implements Serializable {
   public String number;

    public CallPhoneEvent(String number) {
        this.number = number;
    }
}
