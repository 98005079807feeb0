/*
 * Serializable message holding one public boolean flag set at construction.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class AutoLoginEvent implements Serializable {
   public boolean isAutoLogin;

    public AutoLoginEvent(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }
}
