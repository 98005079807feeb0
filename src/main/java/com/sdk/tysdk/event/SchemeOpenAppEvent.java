/*
 * Serializable message holding action and uri strings; the constructor takes action first, then
 * uri.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class SchemeOpenAppEvent implements Serializable {
    public String uri;
    public String action;

    public SchemeOpenAppEvent(String action,String uri) {
        this.action=action;
        this.uri = uri;
    }
}
