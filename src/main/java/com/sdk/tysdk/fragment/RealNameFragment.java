package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.event.UpdateMineEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

/**
 * 实名认证：提交姓名和身份证号
 */
public class RealNameFragment extends NewBaseF {
    public static final String TAG = RealNameFragment.class.getSimpleName();

    public RealNameFragment(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static RealNameFragment newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        RealNameFragment fragment = new RealNameFragment(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_fragment_real_name, null, false);
        final EditText et_real_name = (EditText) view.findViewById(Ry.id.tysdkn_et_real_name);
        final EditText et_id_card = (EditText) view.findViewById(Ry.id.tysdkn_et_id_card);
        view.findViewById(Ry.id.tysdkn_real_name_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        view.findViewById(Ry.id.tysdkn_btn_bind_real_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = et_real_name.getText().toString().trim();
                final String identity = et_id_card.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(identity)) {
                    show("请输入姓名和身份证号");
                    return;
                }
                NetHandler.realNameReport(TYAppService.token, "" + TYSDKManager.real_type, identity, name, new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        TYAppService.tyuserinfo.setName(name);
                        TYAppService.tyuserinfo.setIdentity(identity);
                        TYSDKManager.isRealName = true;
                        EventBus.getDefault().post(new UpdateMineEvent());
                        show("认证成功");
                        onBack();
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        show(t instanceof OnetError ? ((OnetError) t).getMsg() : "认证失败");
                    }
                });
            }
        });
        return view;
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
