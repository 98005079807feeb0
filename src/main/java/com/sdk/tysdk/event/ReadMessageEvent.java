/*
 * Empty marker class, not Serializable, that carries no data beyond its type.
 */
package com.sdk.tysdk.event;

public class ReadMessageEvent {
    public ReadMessageEvent() {
    }
}
