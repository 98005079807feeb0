package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.event.UpdateMineEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

/**
 * 绑定手机：发短信验证码，再用验证码绑定
 */
public class BindPhoneFragment extends NewBaseF {
    public static final String TAG = BindPhoneFragment.class.getSimpleName();
    private CountDownTimer countDownTimer;

    public BindPhoneFragment(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static BindPhoneFragment newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        BindPhoneFragment fragment = new BindPhoneFragment(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_fragment_bind_phone, null, false);
        final EditText et_phone = (EditText) view.findViewById(Ry.id.tysdkn_et_phone_number);
        final EditText et_code = (EditText) view.findViewById(Ry.id.tysdkn_et_code);
        final Button btn_get_code = (Button) view.findViewById(Ry.id.tysdkn_btn_get_code);
        view.findViewById(Ry.id.tysdkn_bind_phone_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    show("请输入手机号");
                    return;
                }
                btn_get_code.setEnabled(false);
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        btn_get_code.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        btn_get_code.setText("获取验证码");
                        btn_get_code.setEnabled(true);
                    }
                }.start();
                NetHandler.sendMessage(phone, new NewNetCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        show("验证码已发送");
                    }

                    @Override
                    public void onFail(OnetError error) {
                        show(error.getMsg());
                    }
                });
            }
        });
        view.findViewById(Ry.id.tysdkn_btn_bind_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    show("请输入手机号和验证码");
                    return;
                }
                NetHandler.bindPhone(phone, code, new NewNetCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        TYAppService.tyuserinfo.setPhone(phone);
                        EventBus.getDefault().post(new UpdateMineEvent());
                        show("绑定成功");
                        onBack();
                    }

                    @Override
                    public void onFail(OnetError error) {
                        show(error.getMsg());
                    }
                });
            }
        });
        return view;
    }

    /** 离开界面时停止倒计时 */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
