/*
 * Serializable message with no fields, carrying meaning only through its type.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class SwitchUserEvent implements Serializable {
    public SwitchUserEvent() {
    }
}
