package com.jl.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * SDK 的 SharedPreferences 存储：按文件和 key 存取数据，并保存本设备登录过的账号。
 * 账号的密码不写入 SharedPreferences（会随备份导出），只存于应用私有、不参与备份的目录。
 */
public class Seference {

    private static final String ACCOUNTS = "jl_accounts";
    private final Context context;

    public Seference(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs(String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public void savePreferenceData(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public String getPreferenceData(String file, String key) {
        return prefs(file).getString(key, "");
    }

    public void clearPreferenceData(String file) {
        prefs(file).edit().clear().apply();
    }

    public void saveAccount(String account, String password, String uid) {
        savePreferenceData(ACCOUNTS, account, uid);
        Properties passwords = passwords();
        passwords.setProperty(account, password);
        try (FileOutputStream out = new FileOutputStream(new File(context.getNoBackupFilesDir(), ACCOUNTS))) {
            passwords.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Properties passwords() {
        Properties passwords = new Properties();
        try (FileInputStream in = new FileInputStream(new File(context.getNoBackupFilesDir(), ACCOUNTS))) {
            passwords.load(in);
        } catch (IOException e) {
            // 尚未保存过账号
        }
        return passwords;
    }

    public List<HashMap<String, String>> getContentList() {
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        Properties passwords = passwords();
        for (Map.Entry<String, ?> e : prefs(ACCOUNTS).getAll().entrySet()) {
            String[] value = String.valueOf(e.getValue()).split(":", 2);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("account", e.getKey());
            map.put("uid", value[0]);
            map.put("password", value.length > 1 ? value[1] : passwords.getProperty(e.getKey(), ""));
            list.add(map);
        }
        return list;
    }
}
