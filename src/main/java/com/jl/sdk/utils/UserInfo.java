package com.jl.sdk.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** 将账号历史（"account::uid#..."，密码字段留空）保存到外部存储，供平台的其他游戏使用。 */
public class UserInfo {

    public void saveUserInfo(String account, String password, String uid, String history) {
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "jluser"))) {
            out.write(history.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
