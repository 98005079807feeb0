package com.jl.sdk.httpnew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class UrlHttpUtil {

    /** 在子线程中发送表单 POST 请求，返回结果或失败都回调到主线程。 */
    public static void post(Context context, final String url, final Map<String, String> params, final CallBackString callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String reply = null;
                String error;
                HttpURLConnection conn = null;
                try {
                    URL target = new URL(url);
                    String server = System.getProperty("jl.server");
                    if (server != null) {
                        target = new URL(server + target.getFile());
                    }
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (body.length() > 0) body.append('&');
                        body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                    }
                    conn = (HttpURLConnection) target.openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    code = conn.getResponseCode();
                    error = conn.getResponseMessage();
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream in = conn.getInputStream();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                        in.close();
                        reply = bytes.toString("UTF-8");
                    }
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect(); // 出错时也释放连接及其流
                    }
                }
                final int fcode = code;
                final String freply = reply;
                final String ferror = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (freply != null) {
                            callBack.onResponse(freply);
                        } else {
                            callBack.onFailure(fcode, ferror);
                        }
                    }
                });
            }
        }).start();
    }
}
