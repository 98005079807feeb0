/*
 * Field-less message class that, unlike most here, does not implement Serializable.
 */
package com.sdk.tysdk.event;

public class YBNumberEvent {
    public YBNumberEvent() {
    }
}
