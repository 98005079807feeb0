/*
 * Serializable message without fields, set apart from the others only by its type.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class PropertyChangeEvent implements Serializable {
    public PropertyChangeEvent() {
    }
}
