/*
 * Serializable message without data, so a receiver can only react to its type.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class ExitEvent implements Serializable {
    public ExitEvent() {
    }
}
