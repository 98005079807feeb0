/*
 * Carries the arguments of a payment call and turns them into a query string. getPayUrl always
 * starts with money and adds six other fields only when non-empty, URL-encoding those values.
 * isEmpty is true only when all seven of those fields are null or blank.
 */
package com.sdk.tysdk.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.sdk.tysdk.utils.LG;

import java.io.Serializable;

public final class TYPayParam implements Serializable {
    // 几个必传参数
    public String roleid; // 角色ID，必须传，新统计
    public Double money; // 充值金额，必须传，单位：元
    public String serverid; // 服务器编号id, 不能为空,若无写old_cps_null
    public String productname; // 商品名，必须传
    public String productdesc; // 商品描述，请传空字符串

    /**
     * rate, real_amount and order_no take no part in toString, getPayUrl or isEmpty.
     */
    public float rate; // 天宇币比例

    public String real_amount; // 自定义支付金额

    // 几个非必传参数
    public String attach; // 自定义参数，请传空字符串
    public String remark; // 自定义参数，请传空字符串

    public String order_no; // 厂商orderno

    @Override
    public String toString() {
        return "TYPayParam{" +
                "roleid='" + roleid + '\'' +
                ", money=" + money +
                ", serverid='" + serverid + '\'' +
                ", productname='" + productname + '\'' +
                ", productdesc='" + productdesc + '\'' +
                ", attach='" + attach + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    public String getPayUrl() {
        // money is appended without encoding or a null check, so null gives money=null. Example:
        // money 6.0, roleid "r 1" and the rest empty give ?money=6.0&roleid=r%201.
        String payUrl = "?money=" + money;
        if (!TextUtils.isEmpty(roleid)) {
            payUrl += "&roleid=" + Uri.encode(roleid);
        }
        if (!TextUtils.isEmpty(serverid)) {
            payUrl += "&serverid=" + Uri.encode(serverid);
        }

        if (!TextUtils.isEmpty(productname)) {
            payUrl += "&productname=" + Uri.encode(productname);
        }

        if (!TextUtils.isEmpty(productdesc)) {
            payUrl += "&productdesc=" + Uri.encode(productdesc);
        }

        if (!TextUtils.isEmpty(attach)) {
            payUrl += "&attach=" + Uri.encode(attach);
        }

        if (!TextUtils.isEmpty(remark)) {
            payUrl += "&remark=" + Uri.encode(remark);
        }
        LG.e("pay web param", payUrl);
        return payUrl;
    }

    public boolean isEmpty(){
        // Joined with &&, so any one set field makes it false, and money counts as set even when
        // it is 0.0.
        return TextUtils.isEmpty(roleid)&& money == null && TextUtils.isEmpty(productname) && TextUtils.isEmpty(productdesc) &&TextUtils.isEmpty(attach)&&TextUtils.isEmpty(remark)&&TextUtils.isEmpty(serverid);
    }

}
