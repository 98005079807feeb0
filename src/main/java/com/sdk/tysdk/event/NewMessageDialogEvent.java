/*
 * Serializable holder of three strings, title, content and closeText, stored as given in public
 * fields with no null checks.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class NewMessageDialogEvent implements Serializable {
   public String title;
    public String content;
   public  String closeText;
    public NewMessageDialogEvent(String title, String content, String closeText) {
        this.title = title;
        this.content = content;
        this.closeText = closeText;
    }
}
