package com.jl.sdk.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** 将账号历史（"account:password:uid#..."）保存到外部存储，供平台的其他游戏使用。 */
public class UserInfo {

    public void saveUserInfo(String account, String password, String uid, String history) {
        try {
            FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "jluser"));
            out.write(history.getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
