/*
 * Contract for objects that fill themselves from a JSONObject and build themselves back into one.
 */
package com.sdk.tysdk.interfaces;

import org.json.JSONObject;

public interface JsonParseInterface {
    String getShotName();

    void parseJson(JSONObject jsonObject);

    JSONObject buildJson();


}
