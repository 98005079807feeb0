package com.jl.sdk.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Keeps the account history ("account:password:uid#...") on the external storage for the platform's other games. */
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
