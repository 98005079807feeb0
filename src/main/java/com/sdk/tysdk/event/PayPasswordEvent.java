/*
 * Serializable message holding one boolean result flag, isSetSuccess, set at construction.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class PayPasswordEvent implements Serializable {
    public boolean isSetSuccess;

    public PayPasswordEvent(boolean isSetSuccess) {
        this.isSetSuccess = isSetSuccess;
    }
}
