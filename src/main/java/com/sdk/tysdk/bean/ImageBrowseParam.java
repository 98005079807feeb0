/*
 * Image url list plus a start index, which nothing checks against the list size.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImageBrowseParam implements Serializable {
    public ArrayList<String> imags;
    public int position;

    public ImageBrowseParam() {

    }


}
