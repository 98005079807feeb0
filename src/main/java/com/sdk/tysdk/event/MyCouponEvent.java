/*
 * Serializable message wrapping one MyCouponListBean.DataBean reference, stored exactly as passed
 * with no copy or null check.
 */
package com.sdk.tysdk.event;

import com.sdk.tysdk.bean.MyCouponListBean;

import java.io.Serializable;

public class MyCouponEvent implements Serializable {
    public MyCouponListBean.DataBean dataBean;

    public MyCouponEvent(MyCouponListBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
