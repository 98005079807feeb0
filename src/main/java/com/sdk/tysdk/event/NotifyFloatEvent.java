/*
 * Serializable message with no fields; the type itself carries the meaning.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class NotifyFloatEvent implements Serializable {
    public NotifyFloatEvent() {
    }
}
