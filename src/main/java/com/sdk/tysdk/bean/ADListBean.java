/*
 * Plain serializable holder for one entry's title, url and image string.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class ADListBean implements Serializable {

    public String title;
    public String url;
    public String img;
}
