/*
 * Empty serializable message; with no state, its class is the whole payload.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class FinishSDkEvent implements Serializable{
    public FinishSDkEvent(){}
}
