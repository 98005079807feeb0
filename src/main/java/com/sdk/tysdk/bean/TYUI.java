/*
 * Two public strings, u and p, assigned by the constructor and writable afterward.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class TYUI implements Serializable {
    public String u;
    public String p;

    public TYUI(String u, String p) {
        this.u = u;
        this.p = p;
    }
}
