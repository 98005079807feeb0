/*
 * Serializable holder of a money amount as a double and an optional webviewFunc string.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class WFTPayEvent implements Serializable {
    public double money;
    public String webviewFunc;

    /**
     * With this constructor, webviewFunc stays null.
     */
    public WFTPayEvent(double money) {
        this.money = money;
    }

    public WFTPayEvent(double money, String webviewFunc) {
        this.money = money;
        this.webviewFunc = webviewFunc;
    }
}
