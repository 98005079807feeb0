package com.jl.sdk.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

public class FileHelper {

    /** 读取外部存储根目录下文件的文本内容，无法读取时返回 ""。 */
    public static String readSDFile(String name) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            FileInputStream in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int n = in.read(bytes);
            in.close();
            return new String(bytes, 0, Math.max(n, 0), "UTF-8").trim();
        } catch (Exception e) {
            return "";
        }
    }
}
