/*
 * Serializable holder of a title, image and url string, all public.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class ActionUrl implements Serializable {

    public String title;
    public String img;
    public String url;
}
