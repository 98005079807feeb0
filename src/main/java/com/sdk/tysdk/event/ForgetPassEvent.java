/*
 * Serializable message with no fields, meaningful only through its type.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class ForgetPassEvent implements Serializable {
    public ForgetPassEvent() {
    }
}
