/*
 * Pairs an OnetResult and an OnetError; neither is required, and nothing stops both or neither
 * from being set.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public class OnetBean implements Serializable {

    private OnetResult result;
    private OnetError error;

    public OnetResult getResult() {
        return result;
    }

    public void setResult(OnetResult result) {
        this.result = result;
    }

    public void setError(OnetError error) {
        this.error = error;
    }

    public OnetError getError() {
        return error;
    }
}
