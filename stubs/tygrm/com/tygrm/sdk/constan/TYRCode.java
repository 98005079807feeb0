// Stands in for the closed fusion core com.tygrm.sdk: the state it shares with the TY channel.
package com.tygrm.sdk.constan;

public class TYRCode {

    public static int scene;
}
