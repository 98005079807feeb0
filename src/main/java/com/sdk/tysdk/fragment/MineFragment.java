package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.MineIconInfo;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.event.RedEvent;
import com.sdk.tysdk.event.UpdateMineEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.MineFragActionListener;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的：用户信息、余额与各功能入口
 */
public class MineFragment extends NewBaseF {
    public static final String TAG = MineFragment.class.getSimpleName();
    static final int NEWS_INDEX = 2;
    private MineFragActionListener mineFragActionListener;
    private final List<MineIconInfo> iconInfos = new ArrayList<>();
    private BaseAdapter adapter;
    private ImageView tysdkn_user_img;
    private TextView tv_nick_name, tv_user_name, tv_my_balance, tv_my_yubi;

    public MineFragment(MineFragActionListener mineFragActionListener, OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
        this.mineFragActionListener = mineFragActionListener;
        addIcon("修改密码", ChangePasswordFragment.TAG);
        addIcon("密码管理", PasswordManageFragment.TAG);
        addIcon("消息", NewsFragment.TAG);
        addIcon("小号管理", AddIDFragment.TAG);
        addIcon("绑定手机", BindPhoneFragment.TAG);
        addIcon("实名认证", RealNameFragment.TAG);
        addIcon("礼包中心", GiftCenterFra.TAG);
        addIcon("福利中心", CurrentGameFragment.TAG);
        addIcon("充值", PayTyFragment.TAG);
        addIcon("账号交易", AccountTradeFra.TAG);
        addIcon("更多", OtherFragment.TAG);
    }

    public static MineFragment newInstance(MineFragActionListener mineFragActionListener, OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment(mineFragActionListener, onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    private void addIcon(String name, String tag) {
        iconInfos.add(new MineIconInfo().setFeatureName(name).setUrl(tag));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_fragment_mine, null, false);
        tysdkn_user_img = (ImageView) view.findViewById(Ry.id.tysdkn_user_img);
        tv_nick_name = (TextView) view.findViewById(Ry.id.tysdkn_tv_mine_nick_name);
        tv_user_name = (TextView) view.findViewById(Ry.id.tysdkn_tv_mine_user_name);
        tv_my_balance = (TextView) view.findViewById(Ry.id.tysdkn_tv_mine_my_balance);
        tv_my_yubi = (TextView) view.findViewById(Ry.id.tysdkn_tv_mine_my_yubi);
        tysdkn_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineFragActionListener.photoSelect();
            }
        });
        view.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        GridView gridView = (GridView) view.findViewById(Ry.id.mine_gridview_id);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return iconInfos.size();
            }

            @Override
            public Object getItem(int i) {
                return iconInfos.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View itemView, ViewGroup viewGroup) {
                if (itemView == null) {
                    itemView = View.inflate(getActivity(), Ry.layout.tysdkn_fragment_mine_gridview_item, null);
                }
                MineIconInfo info = iconInfos.get(i);
                ((TextView) itemView.findViewById(Ry.id.text_feature_name_id)).setText(info.getFeatureName());
                ((TextView) itemView.findViewById(Ry.id.text_alert_name_id)).setText(info.getAlertMessage());
                itemView.findViewById(Ry.id.tysdkn_img_my_message_id).setVisibility(info.isRightIconShow() ? View.VISIBLE : View.INVISIBLE);
                return itemView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                MineIconInfo info = iconInfos.get(position);
                NewBaseF f = info.getUrl().equals(PasswordManageFragment.TAG)
                        ? PasswordManageFragment.newInstance(onFragJumpListener)
                        : TYFactory.getFragment(mineFragActionListener, info.getUrl(), "", onFragJumpListener);
                if (f != null) {
                    onJump(f, info.getUrl(), info.getFeatureName());
                }
            }
        });
        loadData();
        return view;
    }

    private void loadData() {
        TYUserInfo userInfo = TYAppService.tyuserinfo;
        NetHandler.getMineUserinfo(getActivity(), TYAppService.token, userInfo == null ? null : userInfo.getLoginbean(), new NewNetCallBack<TYUserInfo>() {
            @Override
            public void onSuccess(TYUserInfo info) {
                TYAppService.tyuserinfo = info;
                tv_nick_name.setText(TextUtils.isEmpty(info.getNickname()) ? info.getUsername() : info.getNickname());
                tv_user_name.setText(info.getUsername());
                HttpUtils.onNetAcition(tysdkn_user_img, info.getAvatar(), 1);
                iconInfos.get(4).setAlertMessage(TextUtils.isEmpty(info.getPhone()) ? "未绑定" : info.getPhone());
                iconInfos.get(5).setAlertMessage(TextUtils.isEmpty(info.getIdentity()) ? "未认证" : "已认证");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(OnetError error) {
                show(error == null ? "获取用户信息失败" : error.getMsg());
            }
        });
        NetHandler.getpayaccount(new NewNetCallBack<NewZJInfo>() {
            @Override
            public void onSuccess(NewZJInfo zjInfo) {
                tv_my_balance.setText(zjInfo.balance);
                tv_my_yubi.setText(zjInfo.tyb_num);
            }

            @Override
            public void onFail(OnetError error) {
            }
        });
    }

    /** 清除第 index 项的红点 */
    public void clearRed(int index) {
        iconInfos.get(index).setRightIconShow(false);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRed(RedEvent event) {
        iconInfos.get(NEWS_INDEX).setRightIconShow(event.show);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMine(UpdateMineEvent event) {
        loadData();
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
