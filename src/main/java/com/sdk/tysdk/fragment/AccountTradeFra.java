package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TradeShouyeBean;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号交易：本游戏在售的角色，按最新、价格从低到高、从高到低排序
 */
public class AccountTradeFra extends NewBaseF {
    public static final String TAG = AccountTradeFra.class.getSimpleName();
    private List<TradeShouyeBean.Roledeallist> roledeallist = new ArrayList<>();
    private BaseAdapter adapter;

    public AccountTradeFra(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static AccountTradeFra newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        AccountTradeFra fragment = new AccountTradeFra(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_account_trade_fra, null, false);
        view.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        setSort(view, Ry.id.tysdkn_tv_type_new, "new");
        setSort(view, Ry.id.tysdkn_tv_type_low, "low");
        setSort(view, Ry.id.tysdkn_tv_type_high, "high");
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return roledeallist.size();
            }

            @Override
            public Object getItem(int i) {
                return roledeallist.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View item, ViewGroup viewGroup) {
                if (item == null) {
                    item = View.inflate(getActivity(), Ry.layout.tysdkn_account_trade_item, null);
                }
                TradeShouyeBean.Roledeallist deal = roledeallist.get(i);
                HttpUtils.onNetAcition((ImageView) item.findViewById(Ry.id.tysdkn_iv_trade_icon), deal.getIcon(), 1);
                ((TextView) item.findViewById(Ry.id.tysdkn_tv_trade_title)).setText(deal.getTitle());
                ((TextView) item.findViewById(Ry.id.tysdkn_tv_trade_desc)).setText(deal.getContent());
                ((TextView) item.findViewById(Ry.id.tysdkn_tv_price)).setText("¥" + deal.getBuyer_price());
                return item;
            }
        };
        ((ListView) view.findViewById(Ry.id.tysdkn_list_account_trade)).setAdapter(adapter);
        loadTrade("new");
        return view;
    }

    private void setSort(View view, int id, final String sort) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTrade(sort);
            }
        });
    }

    private void loadTrade(String sort) {
        NetHandler.getRolrTrade(TYAppService.token, sort, "20", "1", TYAppService.appid, "1", new NewNetCallBack<TradeShouyeBean>() {
            @Override
            public void onSuccess(TradeShouyeBean bean) {
                roledeallist = bean.getRoledeallist() == null ? new ArrayList<TradeShouyeBean.Roledeallist>() : bean.getRoledeallist();
                adapter.notifyDataSetChanged();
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
