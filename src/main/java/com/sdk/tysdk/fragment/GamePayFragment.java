package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.CheckPayResult;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.GamePayDiscount;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.PayType;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.TYGameRateData;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.event.MyCouponEvent;
import com.sdk.tysdk.event.NoSelectEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.PayPassCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.Ry;

import java.math.BigDecimal;

/**
 * 游戏订单支付：天宇币（支付密码）、支付宝（Alipay 交给支付宝或打开支付页面）或微信（WXPay 下单，以 queryorder 的订单状态为准）
 */
public class GamePayFragment extends NewBaseF {
    public static final String TAG = GamePayFragment.class.getSimpleName();
    private static final String TYB = "gamepay";

    private TYPayParam payParam;
    private TYGameRateData rateData;
    private GamePayDiscount payDiscount;
    private MyCouponListBean.DataBean coupon;
    private boolean reported;
    private View root;

    public GamePayFragment(OnFragJumpListener listener) {
        super(listener);
    }

    public static GamePayFragment newInstance(TYPayParam payParam, OnFragJumpListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("payParam", payParam);
        GamePayFragment fragment = new GamePayFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        payParam = (TYPayParam) getArguments().getSerializable("payParam");
        root = inflater.inflate(Ry.layout.tysdkn_game_pay_f, null, false);
        ((TextView) root.findViewById(Ry.id.tysdkn_game_pay_name)).setText(payParam.productname);
        ((TextView) root.findViewById(Ry.id.tysdkn_game_pay_price)).setText(payParam.money + "元");
        root.findViewById(Ry.id.tysdkn_game_pay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        root.findViewById(Ry.id.tysdkn_tv_game_pay_change_discount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJump(ChooseDiscountFragment.newInstance(String.valueOf(payParam.money), onFragJumpListener), ChooseDiscountFragment.TAG, "");
            }
        });
        root.findViewById(Ry.id.tysdkn_game_pay_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        if (rateData == null) {
            NetHandler.getPaytype_coupon(String.valueOf(payParam.money), new NewNetCallBack<TYGameRateData>() {
                @Override
                public void onSuccess(TYGameRateData data) {
                    rateData = data;
                    render();
                }

                @Override
                public void onFail(OnetError error) {
                    show(error == null ? "获取支付方式失败" : error.getMsg());
                }
            });
            NetHandler.getPayDiscount(new NewNetCallBack<GamePayDiscount>() {
                @Override
                public void onSuccess(GamePayDiscount discount) {
                    payDiscount = discount;
                    render();
                }

                @Override
                public void onFail(OnetError error) {
                }
            });
        }
        render();
        return root;
    }

    private void render() {
        if (getActivity() == null) {
            return;
        }
        if (rateData != null) {
            ((TextView) root.findViewById(Ry.id.tysdkn_game_pay_zk)).setText("1元=" + rateData.getRate() + "天宇币");
            RadioGroup group = (RadioGroup) root.findViewById(Ry.id.tysdkn_rg_pay_list_layout);
            if (group.getChildCount() == 0 && rateData.getPayway() != null) {
                for (PayType type : rateData.getPayway()) {
                    RadioButton button = new RadioButton(getActivity());
                    button.setText(type.name);
                    button.setTag(type.payway);
                    group.addView(button);
                }
                if (group.getChildCount() > 0) {
                    ((RadioButton) group.getChildAt(0)).setChecked(true);
                }
            }
        }
        if (payDiscount != null) {
            ((TextView) root.findViewById(Ry.id.tysdkn_game_pay_yb_count_noland)).setText("天宇币余额：" + payDiscount.getBalance());
        }
        String discount;
        if (coupon != null) {
            discount = coupon.name + " -" + coupon.amount + "元";
        } else if (rateData != null && rateData.getCoupon() != null && !rateData.getCoupon().isEmpty()) {
            discount = rateData.getCoupon().size() + "张优惠券可用";
        } else {
            discount = "不使用优惠券";
        }
        ((TextView) root.findViewById(Ry.id.tysdkn_tv_selected_discount)).setText(discount);
        ((TextView) root.findViewById(Ry.id.tysdkn_game_pay_discount)).setText("应付：" + payAmount() + "元");
    }

    /** 应付金额 = 订单金额 - 所选优惠券金额（不低于 0） */
    private String payAmount() {
        BigDecimal amount = BigDecimal.valueOf(payParam.money);
        if (coupon != null) {
            amount = amount.subtract(new BigDecimal(coupon.amount)).max(BigDecimal.ZERO);
        }
        return amount.stripTrailingZeros().toPlainString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoupon(MyCouponEvent event) {
        coupon = event.dataBean;
        render();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoSelect(NoSelectEvent event) {
        coupon = null;
        render();
    }

    private void pay() {
        RadioGroup group = (RadioGroup) root.findViewById(Ry.id.tysdkn_rg_pay_list_layout);
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        if (checked == null) {
            show("请选择支付方式");
            return;
        }
        String payway = (String) checked.getTag();
        if (!TYB.equals(payway)) {
            walletPay(payway);
        } else if (TYAppService.pay_pwd_free == 1) {
            tybPay("");
        } else {
            Dialogs.densityFreeDialog(getActivity(), new PayPassCallBack() {
                @Override
                public void forget() {
                }

                @Override
                public void close() {
                }

                @Override
                public void pay(String pass) {
                    tybPay(pass);
                }
            });
        }
    }

    private int couponId() {
        return coupon == null ? 0 : coupon.id;
    }

    private int discountType() {
        return rateData == null ? 0 : rateData.getPlatform_discount_type();
    }

    private void tybPay(String paypwd) {
        NetHandler.TYBPay(getActivity(), payParam.roleid, payParam.money, payAmount(), payParam.productname, payParam.productdesc,
                payParam.remark, payParam.serverid, payParam.attach, paypwd, couponId(), discountType(), 0, new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        NetHandler.getpayaccount(null);
                        paySuccess();
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        payFail(t);
                    }
                });
    }

    private void walletPay(final String payway) {
        if (!payway.contains("weixin")) {
            // 支付宝：NetHandler.Alipay 下单并交给支付宝；它的成功只带回支付页面或金额，并不是已付款
            NetHandler.Alipay(getActivity(), payParam.roleid, payParam.money, payAmount(), payParam.productname, payParam.productdesc,
                    payParam.remark, payParam.serverid, payParam.attach, payway, couponId(), discountType(), null, new NetCallBack() {
                        @Override
                        public <T> void onInitSuccess(T t) {
                            String url = String.valueOf(t);
                            if (!url.startsWith("http")) {
                                payFail(new ErrorMsg(101, "订单未支付"));
                                return;
                            }
                            // 支付页面在网页支付界面打开，由它在关闭时回调（同网页支付）
                            reported = true;
                            WebViewFragment web = WebViewFragment.newInstance(url, "支付", onFragJumpListener);
                            web.getArguments().putSerializable("payParam", payParam);
                            getFragmentManager().beginTransaction().replace(Ry.id.tysdkn_frame_contain, web, WebViewFragment.TAG).commit();
                        }

                        @Override
                        public <T> void onInitFail(T t) {
                            payFail(t);
                        }
                    });
            return;
        }
        NetHandler.WXPay(getActivity(), payParam.roleid, payParam.money, payAmount(), payParam.productname, payParam.productdesc,
                payParam.remark, payParam.serverid, payParam.attach, couponId(), discountType(), new NewNetCallBack<WXGFBean>() {
                    @Override
                    public void onSuccess(WXGFBean result) {
                        if (!AppUtils.isWeixinAvailible(getActivity())) {
                            payFail(new ErrorMsg(110, "微信没有安装"));
                            return;
                        }
                        // 本包不含微信 SDK：没有钱包可交，订单状态以服务端为准
                        queryOrder(result.order_no);
                    }

                    @Override
                    public void onFail(OnetError error) {
                        payFail(error);
                    }
                });
    }

    private void queryOrder(String orderNo) {
        NetHandler.queryorder(orderNo, new NewNetCallBack<CheckPayResult>() {
            @Override
            public void onSuccess(CheckPayResult result) {
                if (result != null && result.status == 1) {
                    paySuccess();
                } else {
                    payFail(new ErrorMsg(101, "订单未支付"));
                }
            }

            @Override
            public void onFail(OnetError error) {
                payFail(error);
            }
        });
    }

    private void paySuccess() {
        PaymentCallbackInfo info = new PaymentCallbackInfo();
        info.money = payParam.money;
        info.msg = "支付成功";
        show(info.msg);
        report(info, null);
    }

    private void payFail(Object error) {
        PaymentErrorMsg msg = new PaymentErrorMsg();
        msg.money = payParam.money;
        if (error instanceof ErrorMsg) {
            msg.code = ((ErrorMsg) error).code;
            msg.msg = ((ErrorMsg) error).msg;
        } else if (error instanceof OnetError) {
            msg.code = ((OnetError) error).getCode();
            msg.msg = ((OnetError) error).getMsg();
        }
        if (TextUtils.isEmpty(msg.msg)) {
            msg.msg = "支付失败";
        }
        show(msg.msg);
        report(null, msg);
    }

    /** 每个订单只回调一次，之后关闭支付界面 */
    private void report(PaymentCallbackInfo info, PaymentErrorMsg error) {
        if (reported) {
            return;
        }
        reported = true;
        OnPaymentListener listener = TYSDKManager.sPaymentListener;
        if (listener != null) {
            if (info != null) {
                listener.paymentSuccess(info);
            } else {
                listener.paymentError(error);
            }
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        if (!reported && payParam != null) {
            PaymentErrorMsg msg = new PaymentErrorMsg();
            msg.code = -1;
            msg.msg = "取消支付";
            msg.money = payParam.money;
            report(null, msg);
        }
        super.onDestroy();
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
