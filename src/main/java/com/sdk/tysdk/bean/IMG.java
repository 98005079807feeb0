/*
 * Serializable pair of an int status and a file url string.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class IMG implements Serializable {

    public int status;
    public String fileurl;
}
