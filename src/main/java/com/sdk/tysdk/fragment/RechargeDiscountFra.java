package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.tysdk.bean.DiscountInformationBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前游戏的代金券：列表与领取
 */
public class RechargeDiscountFra extends NewBaseF {
    public static final String TAG = RechargeDiscountFra.class.getSimpleName();
    private List<DiscountInformationBean.Coupon> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter = new CouponAdapter();

    public RechargeDiscountFra(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static RechargeDiscountFra newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        RechargeDiscountFra fragment = new RechargeDiscountFra(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_fragment_discount, null, false);
        ((ListView) view.findViewById(Ry.id.tysdkn_lv_discount)).setAdapter(couponAdapter);
        NetHandler.getPromotion(TYAppService.token, TYAppService.appid, new NewNetCallBack<DiscountInformationBean>() {
            @Override
            public void onSuccess(DiscountInformationBean discountInformationBean) {
                if (discountInformationBean.coupon != null) {
                    coupons = discountInformationBean.coupon;
                    couponAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(OnetError onetError) {
                show(onetError.getMsg());
            }
        });
        return view;
    }

    private void getCoupon(final DiscountInformationBean.Coupon coupon) {
        NetHandler.getCoupon(coupon.id, TYAppService.token, TYAppService.appid, new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                coupon.status = 1;
                couponAdapter.notifyDataSetChanged();
                show("领取成功");
            }

            @Override
            public void onFail(OnetError onetError) {
                show(onetError.getMsg());
            }
        });
    }

    class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int i) {
            return coupons.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getActivity(), Ry.layout.tysdkn_item_get_discount_coupon, null);
            }
            final DiscountInformationBean.Coupon coupon = coupons.get(i);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_discount_value)).setText(coupon.amount);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_discount_name)).setText(coupon.name);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_discount_desc)).setText(coupon.content);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_discount_condition)).setText(coupon.condition);
            TextView tysdkn_tv_use_coupon = (TextView) view.findViewById(Ry.id.tysdkn_tv_use_coupon);
            tysdkn_tv_use_coupon.setText(coupon.status == 1 ? "已领取" : "领取");
            tysdkn_tv_use_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coupon.status != 1) {
                        getCoupon(coupon);
                    }
                }
            });
            return view;
        }
    }

    @Override
    void onScreenOrientationChange(boolean isOrientationL) {

    }
}
