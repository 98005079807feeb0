/*
 * Serializable event with no fields; its type alone carries the signal.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class NewGiftEvent implements Serializable{
    public NewGiftEvent() {
    }
}
