/*
 * Empty marker class, not Serializable, whose type alone carries the signal.
 */
package com.sdk.tysdk.event;

public class NoSelectEvent {
    public NoSelectEvent() {
    }
}
