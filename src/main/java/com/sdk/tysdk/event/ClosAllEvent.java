/*
 * Serializable message with no fields; its type alone is the signal.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class ClosAllEvent implements Serializable {
    public ClosAllEvent() {
    }
}
