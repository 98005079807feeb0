/*
 * Serializable message with no fields; the type itself carries the meaning.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

/**
 * 更新我的界面Event
 */

public class UpdateMineEvent implements Serializable {
    public UpdateMineEvent() {
    }
}
