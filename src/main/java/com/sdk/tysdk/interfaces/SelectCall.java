/*
 * Callback told through two no-argument methods when something is selected or unselected.
 */
package com.sdk.tysdk.interfaces;

public interface SelectCall {
    void mSelctcall();
    void unSelctcall();
}
