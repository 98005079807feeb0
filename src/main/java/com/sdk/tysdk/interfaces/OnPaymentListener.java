package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;

public interface OnPaymentListener {
    /**
     * 支付发起成功回调
     *
     * @param paymentCallbackInfo 支付成功后的支付信息，该类中的 status 字段表示用户支付是否成功。
     */
    void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);

    /**
     * 支付发起失败回调
     *
     * @param mPaymentErrorMsg 失败回调信息
     */
    void paymentError(PaymentErrorMsg mPaymentErrorMsg);
}
