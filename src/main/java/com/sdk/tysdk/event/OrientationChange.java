/*
 * Serializable holder of a single flag that is true when the new orientation is landscape.
 */
package com.sdk.tysdk.event;

import java.io.Serializable;

public class OrientationChange implements Serializable {
    public boolean isLandscape;
    public OrientationChange(boolean isLandscape){
        this.isLandscape=isLandscape;
    }
}
