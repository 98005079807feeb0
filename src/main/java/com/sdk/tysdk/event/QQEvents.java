/*
 * Serializable message pairing a String qq with an int type, both set by the single constructor.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class QQEvents implements Serializable {
    public String qq;
    public int type;
    public QQEvents(String qq,int type){
        this.qq=qq;
        this.type=type;
    }
}
