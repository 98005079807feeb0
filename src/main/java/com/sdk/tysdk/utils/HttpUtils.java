package com.sdk.tysdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.onNetListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 表单 POST（后台线程），回包 {"result":{"data":..},"error":{"code":..,"msg":..}} 在主线程分发到 onNetListener
 */
public final class HttpUtils {

    /** 登录已过期 */
    public static final int CODE_LOGIN_OVERDUE = 1000;
    /** 需要绑定手机 */
    public static final int CODE_BIND_PHONE = 1001;
    /** 接口 / api_token / SDK 版本已过期 */
    public static final int CODE_INTERFACE_OVERDUE = 1002;
    /** 网络不通或服务端出错 */
    public static final int CODE_NET_ERROR = -1;

    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public static void onNetAcition(String url, Map<String, Object> params, onNetListener l) {
        onNetAcition(url, params, null, l);
    }

    /** filePath 不为空时，文件内容以 base64 放在字段 file 中一并提交 */
    public static void onNetAcition(final String url, final Map<String, Object> params, final String filePath, final onNetListener l) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    Map<String, Object> form = new HashMap<>(params);
                    if (filePath != null) {
                        form.put("file", Base64.encodeToString(read(new FileInputStream(new File(filePath))), Base64.NO_WRAP));
                    }
                    body = post(url, form);
                } catch (Exception e) {
                    LG.e("HttpUtils", url + " : " + e);
                    OnetError error = new OnetError();
                    error.setCode(CODE_NET_ERROR);
                    error.setMsg("网络连接失败，请检查网络");
                    deliver(l, error, null, null, false);
                    return;
                }
                dispatch(body, l);
            }
        }).start();
    }

    /** 后台加载图片，主线程显示 */
    public static void onNetAcition(final ImageView iv, final String imageUrl, int mode) {
        if (iv == null || imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = read(new URL(imageUrl).openStream());
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    sMain.post(new Runnable() {
                        @Override
                        public void run() {
                            iv.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    LG.e("HttpUtils", imageUrl + " : " + e);
                }
            }
        }).start();
    }

    public static boolean isNetWorkConneted(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String post(String url, Map<String, Object> form) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object v = e.getValue();
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try {
            OutputStream out = conn.getOutputStream();
            out.write(sb.toString().getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            return new String(read(conn.getInputStream()), "UTF-8");
        } catch (Exception e) {
            // 出错时断开连接，未关的输出流、错误流随之释放
            conn.disconnect();
            throw e;
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        try {
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return bos.toByteArray();
    }

    /** 解析回包：data 保留其原始 JSON 文本（整数仍为整数） */
    private static void dispatch(String body, onNetListener l) {
        if (body == null || body.trim().length() == 0) {
            deliver(l, null, null, null, false);
            return;
        }
        OnetBean bean = JsonUtil.parseJsonToBean(body, OnetBean.class);
        JSONObject root;
        try {
            root = new JSONObject(body);
        } catch (Exception e) {
            bean = null;
            root = null;
        }
        if (bean == null) {
            deliver(l, null, null, null, true);
            return;
        }
        String data = null;
        JSONObject result = root.optJSONObject("result");
        if (result != null && !result.isNull("data")) {
            data = String.valueOf(result.opt("data"));
            if (data.length() == 0) {
                data = null;
            }
        }
        deliver(l, bean.getError(), data, bean, false);
    }

    private static void deliver(final onNetListener l, final OnetError error, final String data,
                                final OnetBean bean, final boolean parseError) {
        sMain.post(new Runnable() {
            @Override
            public void run() {
                if (parseError) {
                    l.parseError();
                    return;
                }
                if (bean != null) {
                    l.afterParse(bean);
                }
                if (error != null) {
                    if (error.getCode() == CODE_LOGIN_OVERDUE) {
                        l.needLoginOverdue(error);
                    } else if (error.getCode() == CODE_BIND_PHONE) {
                        l.needBindPhone(error);
                    } else if (error.getCode() == CODE_INTERFACE_OVERDUE) {
                        l.interfaceOverdue(error);
                    } else {
                        l.getError(error);
                    }
                } else if (data == null) {
                    l.getNull();
                } else {
                    l.getSuccess(data);
                }
            }
        });
    }
}
