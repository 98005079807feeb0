/*
 * Marker interface: declares no methods, so implementing it requires nothing.
 */
package com.sdk.tysdk.interfaces;

public interface OnJumpListener {
}
