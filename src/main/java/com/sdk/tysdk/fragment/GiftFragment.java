package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sdk.tysdk.bean.GamePacke;
import com.sdk.tysdk.bean.GiftListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.JsonUtil;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前游戏的礼包：列表，领取后显示兑换码，点击兑换码复制
 */
public class GiftFragment extends NewBaseF {
    public static final String TAG = GiftFragment.class.getSimpleName();
    private ListView tysdkn_new_gift_lv;
    private ProgressBar tysdkn_new_gift_pb;
    private LinearLayout tysdkn_new_gift_nothing_ll;
    private List<GamePacke.Datalist> gifts = new ArrayList<>();
    private GiftAdapter giftAdapter = new GiftAdapter();

    public GiftFragment(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static GiftFragment newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        GiftFragment fragment = new GiftFragment(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_gift_fragment, null, false);
        initList(view);
        loadGifts();
        return view;
    }

    void initList(View view) {
        tysdkn_new_gift_lv = (ListView) view.findViewById(Ry.id.tysdkn_new_gift_lv);
        tysdkn_new_gift_pb = (ProgressBar) view.findViewById(Ry.id.tysdkn_new_gift_pb);
        tysdkn_new_gift_nothing_ll = (LinearLayout) view.findViewById(Ry.id.tysdkn_new_gift_nothing_ll);
        tysdkn_new_gift_lv.setAdapter(giftAdapter);
    }

    void loadGifts() {
        tysdkn_new_gift_pb.setVisibility(View.VISIBLE);
        NetHandler.getGiftList(TYAppService.appid, TYAppService.token, new NewNetCallBack<GiftListBean>() {
            @Override
            public void onSuccess(GiftListBean giftListBean) {
                setGifts(giftListBean.datalist);
            }

            @Override
            public void onFail(OnetError onetError) {
                setGifts(null);
                show(onetError.getMsg());
            }
        });
    }

    void setGifts(List<GamePacke.Datalist> list) {
        tysdkn_new_gift_pb.setVisibility(View.GONE);
        gifts = list != null ? list : new ArrayList<GamePacke.Datalist>();
        tysdkn_new_gift_nothing_ll.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
        giftAdapter.notifyDataSetChanged();
    }

    private void takeGift(final GamePacke.Datalist gift) {
        NetHandler.getGift(gift.gift_id, TYAppService.token, new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                gift.code = JsonUtil.getFieldValue(json, "code");
                giftAdapter.notifyDataSetChanged();
                show("领取成功");
            }

            @Override
            public void onFail(OnetError onetError) {
                show(onetError.getMsg());
            }
        });
    }

    class GiftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int i) {
            return gifts.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getActivity(), Ry.layout.tysdkn_item_get_gift, null);
            }
            final GamePacke.Datalist gift = gifts.get(i);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_gift_name)).setText(gift.name);
            ((TextView) view.findViewById(Ry.id.tysdkn_tv_gift_desc)).setText(gift.content);
            TextView tysdkn_tv_obtain = (TextView) view.findViewById(Ry.id.tysdkn_tv_obtain);
            tysdkn_tv_obtain.setText(TextUtils.isEmpty(gift.code) ? "领取" : gift.code);
            tysdkn_tv_obtain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(gift.code)) {
                        takeGift(gift);
                    } else {
                        AppUtils.showCopy2(mContext, gift.code);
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
