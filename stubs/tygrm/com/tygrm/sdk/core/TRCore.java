// Stands in for the closed fusion core com.tygrm.sdk: the state it shares with the TY channel.
package com.tygrm.sdk.core;

public class TRCore {

    public static int gamecirclemessage;
    public static int tastmessage;
    public static boolean selfPay;
    public static String tianyuyou_game_id;
    public static String tianyuyou_token;
}
