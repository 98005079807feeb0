package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sdk.tysdk.bean.MyGiftListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

/**
 * 礼包中心：本游戏的礼包，与“我的礼包”（已领取的礼包及兑换码）切换
 */
public class GiftCenterFra extends GiftFragment {
    public static final String TAG = GiftCenterFra.class.getSimpleName();
    private boolean isMine;

    public GiftCenterFra(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static GiftCenterFra newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        GiftCenterFra fragment = new GiftCenterFra(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_fragment_gift_center, null, false);
        initList(view);
        final TextView tysdkn_new_gift_gift_tv = (TextView) view.findViewById(Ry.id.tysdkn_new_gift_gift_tv);
        final Button tysdkn_bt_gift_center = (Button) view.findViewById(Ry.id.tysdkn_bt_gift_center);
        tysdkn_bt_gift_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMine = !isMine;
                tysdkn_new_gift_gift_tv.setText(isMine ? "我的礼包" : "礼包中心");
                tysdkn_bt_gift_center.setText(isMine ? "礼包中心" : "我的礼包");
                if (isMine) {
                    loadMyGifts();
                } else {
                    loadGifts();
                }
            }
        });
        view.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        loadGifts();
        return view;
    }

    private void loadMyGifts() {
        NetHandler.getMyGiftList(1, TYAppService.token, TYAppService.appid, new NewNetCallBack<MyGiftListBean>() {
            @Override
            public void onSuccess(MyGiftListBean myGiftListBean) {
                setGifts(myGiftListBean == null ? null : myGiftListBean.datalist);
            }

            @Override
            public void onFail(OnetError onetError) {
                setGifts(null);
                show(onetError.getMsg());
            }
        });
    }
}
