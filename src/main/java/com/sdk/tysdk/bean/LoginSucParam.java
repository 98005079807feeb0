/*
 * Holds a member id string, a token string and a LoginOtherParam reference, with no checks on any
 * of them.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

public final class LoginSucParam implements Serializable {
    //	必须	用户唯一Id  游戏内的唯一标识，一旦上传，无论是游戏还是后台都最好有备份(游戏琅环删档也存在)
    public String mem_id;

    //	必须	用户token
    public String user_token;

    public LoginOtherParam mLoginOtherParam;
}
