/*
 * Field-less serializable message; a receiver can only act on its class.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class ToTybEvent implements Serializable {
    public ToTybEvent() {
    }
}
