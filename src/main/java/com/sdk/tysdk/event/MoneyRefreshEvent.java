/*
 * Serializable message carrying no data, so any two instances are interchangeable.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class MoneyRefreshEvent implements Serializable{
    public MoneyRefreshEvent() {
    }
}
