package com.sdk.tysdk.event;

import java.io.Serializable;

public class OrientationChange implements Serializable {
    public boolean tag;
    public OrientationChange(boolean tag){
        this.tag=tag;
    }
}
