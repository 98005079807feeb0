package com.jl.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** SDK 的 SharedPreferences 存储：按文件和 key 存取数据，并保存本设备登录过的账号。 */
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
        savePreferenceData(ACCOUNTS, account, uid + ":" + password);
    }

    public List<HashMap<String, String>> getContentList() {
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        for (Map.Entry<String, ?> e : prefs(ACCOUNTS).getAll().entrySet()) {
            String[] value = String.valueOf(e.getValue()).split(":", 2);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("account", e.getKey());
            map.put("uid", value[0]);
            map.put("password", value.length > 1 ? value[1] : "");
            list.add(map);
        }
        return list;
    }
}
