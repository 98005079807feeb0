/*
 * Holds an untyped data payload and a sign string, with two ways to read the payload back as text.
 */
package com.sdk.tysdk.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class OnetResult implements Serializable {
    private Object data;
    private String sign;

    /**
     * Both readers return null for null data. This one serializes with a new Gson each call, so a
     * map of a to 1 gives {"a":1}, while getStringData uses toString and gives {a=1}.
     */
    public String getData() {
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    public String getStringData(){
        if (data == null) {
            return null;
        }
        return data.toString();
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
