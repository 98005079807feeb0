package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.event.MyCouponEvent;
import com.sdk.tysdk.event.NoSelectEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付时选择优惠券：订单金额可用的券，或不使用（结果以 MyCouponEvent / NoSelectEvent 交回支付界面）
 */
public class ChooseDiscountFragment extends NewBaseF {
    public static final String TAG = ChooseDiscountFragment.class.getSimpleName();

    private final List<MyCouponListBean.DataBean> coupons = new ArrayList<>();
    private CouponAdapter adapter = new CouponAdapter();

    public ChooseDiscountFragment(OnFragJumpListener listener) {
        super(listener);
    }

    /** @param amount 订单金额 */
    public static ChooseDiscountFragment newInstance(String amount, OnFragJumpListener listener) {
        Bundle args = new Bundle();
        args.putString("amount", amount);
        ChooseDiscountFragment fragment = new ChooseDiscountFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_fragment_choose_discount, null, false);
        view.findViewById(Ry.id.tysdkn_choose_discount_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        view.findViewById(Ry.id.tysdkn_ll_no_selection_discount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NoSelectEvent());
                onBack();
            }
        });
        ListView listView = (ListView) view.findViewById(Ry.id.tysdkn_lv_choose_discount);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                EventBus.getDefault().post(new MyCouponEvent(coupons.get(position)));
                onBack();
            }
        });
        final BigDecimal amount = new BigDecimal(getArguments().getString("amount"));
        NetHandler.getMyCouponList(TYAppService.token, TYAppService.appid, 1, new NewNetCallBack<MyCouponListBean>() {
            @Override
            public void onSuccess(MyCouponListBean couponList) {
                coupons.clear();
                if (couponList != null && couponList.data != null) {
                    for (MyCouponListBean.DataBean coupon : couponList.data) {
                        if (BigDecimal.valueOf(coupon.full).compareTo(amount) <= 0) {
                            coupons.add(coupon);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(OnetError error) {
                show(error.getMsg());
            }
        });
        return view;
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
                view = View.inflate(getActivity(), Ry.layout.tysdkn_item_choose_discount, null);
            }
            MyCouponListBean.DataBean coupon = coupons.get(i);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_choose_coupon_title)).setText(coupon.name);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_choose_coupon_value)).setText(coupon.amount + "元");
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_choose_coupon_condition)).setText(coupon.condition);
            return view;
        }
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
