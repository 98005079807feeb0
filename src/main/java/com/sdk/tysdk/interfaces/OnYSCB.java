/*
 * Single-method callback that hands a list of strings to its implementer.
 */
package com.sdk.tysdk.interfaces;

import java.util.List;

public interface OnYSCB {
    void get(List<String> list);
}
