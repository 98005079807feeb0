/*
 * Click callback whose onClick receives no View, unlike Android's View.OnClickListener.
 */
package com.sdk.tysdk.interfaces;

public interface OnFloatViewClickListener {
    void onClick();
}
