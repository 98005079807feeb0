// Stands in for the closed fusion core com.tygrm.sdk: the channel login handed to the game.
package com.tygrm.sdk.bean;

public class TYRLoginBean {

    private String token;
    private String sID;

    public TYRLoginBean(String token, String sID) {
        this.token = token;
        this.sID = sID;
    }

    public String getToken() {
        return token;
    }

    public String getsID() {
        return sID;
    }
}
