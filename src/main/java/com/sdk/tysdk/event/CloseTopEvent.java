/*
 * Field-less serializable message; only its class sets it apart from the others.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class CloseTopEvent implements Serializable {
    public CloseTopEvent() {
    }
}
