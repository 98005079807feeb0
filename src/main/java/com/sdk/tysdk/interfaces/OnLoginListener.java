/*
 * Listener for login outcomes: success passes a LoginSucParam together with a RealNameInfo, while
 * the deprecated failure method passes an ErrorMsg describing the error.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;

public interface OnLoginListener {
    /**
     * 登录成功回调口
     *
     * @param loginSucParam 登录成功后的用户信息，请务必在登录成功后保存该对象用于后续服务端验证和充值。
     */
    void loginSuccess(LoginSucParam loginSucParam, RealNameInfo mRealNameInfo);

    /**
     * 登录失败回调
     *
     * @param mErrorMsg 登录失败返回信息
     */
    @Deprecated
    void loginError(ErrorMsg mErrorMsg);
}
