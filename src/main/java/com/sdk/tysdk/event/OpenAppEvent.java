/*
 * Serializable message pairing an int vercode with a String data, both public fields set together.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class OpenAppEvent implements Serializable {
   public int vercode;
    public String data;

    public OpenAppEvent(int vercode, String data) {
        this.vercode = vercode;
        this.data = data;
    }
}
