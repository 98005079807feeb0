package com.sdk.tysdk.bean;

import java.io.Serializable;

public class LoginOtherParam implements Serializable {
    public String userid; // L	是	比较长的一个唯一编号
    public String username; // L	条件性	用户名

    public String token; // L	是	确认是否合法
    public String ext; // L	是	可放其他参数

    @Override
    public String toString() {
        return "LoginOtherParam{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
