/*
 * Serializable holder for the three TY identifiers, set directly through public fields.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class TYParam implements Serializable {

    public String TY_APPID;
    public String TY_CLIENTID;
    public String TY_CLIENTKEY;

    /**
     * Prints all three values, including TY_CLIENTKEY, in plain text.
     */
    @Override
    public String toString() {
        return "TYParam{" +
                "TY_APPID='" + TY_APPID + '\'' +
                ", TY_CLIENTID='" + TY_CLIENTID + '\'' +
                ", TY_CLIENTKEY='" + TY_CLIENTKEY + '\'' +
                '}';
    }
}
