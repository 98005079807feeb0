// Stands in for the closed fusion core com.tygrm.sdk: the game's exit callback.
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {

    void onGameExcit();

    void onChannelExcit();
}
