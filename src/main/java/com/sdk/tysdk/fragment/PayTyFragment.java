package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sdk.tysdk.bean.CheckPayResult;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.NewPayResult;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Ry;

/**
 * 充值天宇币：选择或输入金额，tybnewpay 下单后交给支付宝，订单状态以 queryorder 为准
 */
public class PayTyFragment extends NewBaseF {
    public static final String TAG = PayTyFragment.class.getSimpleName();
    private static final String[] AMOUNTS = {"6", "30", "68", "128", "328", "648"};

    private TextView balance;

    public PayTyFragment(OnFragJumpListener listener) {
        super(listener);
    }

    public static PayTyFragment newInstance(OnFragJumpListener listener) {
        Bundle args = new Bundle();
        PayTyFragment fragment = new PayTyFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_pay_ty_f, null, false);
        view.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        balance = (TextView) view.findViewById(Ry.id.tysdkn_pay_left_wdye_tv);
        final EditText amountEt = (EditText) view.findViewById(Ry.id.tysdkn_pay_tyb_item_6_et);
        GridView gridView = (GridView) view.findViewById(Ry.id.tysdkn_pay_gridview);
        gridView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, AMOUNTS));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                amountEt.setText(AMOUNTS[position]);
            }
        });
        view.findViewById(Ry.id.tysdkn_pay_tyb_bottom_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = amountEt.getText().toString().trim();
                if (TextUtils.isEmpty(amount) || ".".equals(amount) || Double.parseDouble(amount) <= 0) {
                    show("请选择或输入充值金额");
                    return;
                }
                recharge(Double.parseDouble(amount));
            }
        });
        refreshBalance();
        return view;
    }

    private void refreshBalance() {
        NetHandler.getpayaccount(new NewNetCallBack<NewZJInfo>() {
            @Override
            public void onSuccess(NewZJInfo zjInfo) {
                balance.setText("天宇币余额：" + zjInfo.tyb_num);
            }

            @Override
            public void onFail(OnetError error) {
            }
        });
    }

    private void recharge(double amount) {
        NetHandler.tybnewpay(getActivity(), 0, amount, 0, "alipay", null, TYAppService.rate, 0, new NewNetCallBack<NewPayResult>() {
            @Override
            public void onSuccess(final NewPayResult result) {
                AppUtils.toAlipay(getActivity(), result.alipayconfig, null, new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        queryOrder(result.order_no);
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        if (t instanceof ErrorMsg) {
                            show(((ErrorMsg) t).msg);
                        }
                        queryOrder(result.order_no);
                    }
                });
            }

            @Override
            public void onFail(OnetError error) {
                show(error == null ? "创建订单失败" : error.getMsg());
            }
        });
    }

    private void queryOrder(String orderNo) {
        NetHandler.queryorder(orderNo, new NewNetCallBack<CheckPayResult>() {
            @Override
            public void onSuccess(CheckPayResult result) {
                show(result != null && result.status == 1 ? "充值成功" : "订单未支付");
                refreshBalance();
            }

            @Override
            public void onFail(OnetError error) {
                show(error.getMsg());
            }
        });
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
