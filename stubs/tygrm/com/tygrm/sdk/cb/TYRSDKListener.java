// Stands in for the closed fusion core com.tygrm.sdk: the game's listener (init 0/1, login 2/3, pay 4/5).
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {

    void onInitChange(int code, String message);

    void onLoginChange(int code, TYRLoginBean bean);

    void onLogout();

    void onPayResult(int code, TYRPayBean bean);

    void onSwitchAccount(TYRLoginBean bean);
}
