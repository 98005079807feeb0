/*
 * Listener for the two choices of a real-name tip: onPerfect or onISee.
 */
package com.sdk.tysdk.interfaces;

public interface RealNameTipListener {
    void onPerfect();

    void onISee();
}
