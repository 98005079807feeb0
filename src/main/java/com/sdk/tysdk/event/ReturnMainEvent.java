/*
 * Serializable message with no data; its class alone is the signal.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class ReturnMainEvent implements Serializable {
    public ReturnMainEvent() {
    }
}
