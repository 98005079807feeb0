package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.handle.WebHandler;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.ProgressWebView;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

/**
 * 网页界面（网页支付时 url 带上支付参数）
 */
public class WebViewFragment extends NewBaseF {
    public static final String TAG = WebViewFragment.class.getSimpleName();

    public WebViewFragment(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static WebViewFragment newInstance(String url, String title, OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        WebViewFragment fragment = new WebViewFragment(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, String title, TYPayParam payParam, OnFragJumpListener onFragJumpListener) {
        WebViewFragment fragment = newInstance(url + payParam.getPayUrl(), title, onFragJumpListener);
        fragment.getArguments().putSerializable("payParam", payParam);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_webview_f, null, false);
        TextView titleTv = (TextView) view.findViewById(Ry.id.tysdk_center_user_views_title);
        titleTv.setText(getArguments().getString("title"));
        view.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        new WebHandler(getActivity(), (ProgressWebView) view.findViewById(Ry.id.webview), getArguments().getString("url"),
                titleTv, TYAppService.token, new WebHandler.OnWBClose() {
            @Override
            public void onClose() {
                onBack();
            }
        });
        return view;
    }

    /** 网页支付的订单由网页创建，SDK 没有订单号可查，关闭时按取消回调（同 GamePayFragment） */
    @Override
    public void onDestroy() {
        TYPayParam payParam = (TYPayParam) getArguments().getSerializable("payParam");
        if (payParam != null && TYSDKManager.sPaymentListener != null) {
            PaymentErrorMsg msg = new PaymentErrorMsg();
            msg.code = -1;
            msg.msg = "取消支付";
            msg.money = payParam.money;
            TYSDKManager.sPaymentListener.paymentError(msg);
        }
        super.onDestroy();
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
