package com.sdk.tysdk.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.tysdk.bean.Loginbean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.JsonUtil;
import com.sdk.tysdk.utils.Ry;

/**
 * 小号管理：列出小号，添加小号，切换当前小号
 */
public class AddIDFragment extends NewBaseF {
    public static final String TAG = AddIDFragment.class.getSimpleName();
    private LinearLayout tysdkn_add_id_rl;

    public AddIDFragment(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static AddIDFragment newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        AddIDFragment fragment = new AddIDFragment(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_add_id, null, false);
        tysdkn_add_id_rl = (LinearLayout) view.findViewById(Ry.id.tysdkn_add_id_rl);
        view.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        view.findViewById(Ry.id.tysdkn_add_id_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        showIds();
        return view;
    }

    private void showIds() {
        tysdkn_add_id_rl.removeAllViews();
        for (final Loginbean.Subaccount subaccount : TYAppService.tyuserinfo.getLoginbean().getSubaccount()) {
            View item = View.inflate(getActivity(), Ry.layout.tysdkn_id_adapter_item, null);
            ((TextView) item.findViewById(Ry.id.tysdkn_id_nick)).setText(subaccount.getNickname());
            TextView current = (TextView) item.findViewById(Ry.id.tysdkn_id_current);
            if (subaccount.getMem_id().equals(TYAppService.small_mem_id)) {
                current.setText("当前");
            } else {
                current.setText("切换");
                current.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDefault(subaccount.getMem_id());
                    }
                });
            }
            tysdkn_add_id_rl.addView(item);
        }
    }

    private void setDefault(final String memId) {
        NetHandler.setDefaultId(memId, new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                TYAppService.small_mem_id = memId;
                show("切换成功");
                showIds();
            }

            @Override
            public void onFail(OnetError error) {
                show(error == null ? "切换失败" : error.getMsg());
            }
        });
    }

    private void showAddDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(Ry.layout.tysdkn_id_dialog);
        final EditText et_name = (EditText) dialog.findViewById(Ry.id.tysdkn_dialog_add_id_new_name);
        dialog.findViewById(Ry.id.tysdkn_dialog_id_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(Ry.id.tysdkn_dialog_id_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    show("请输入小号名称");
                    return;
                }
                NetHandler.addNewmmId(name, TYAppService.mem_id, new NewNetCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Loginbean loginbean = TYAppService.tyuserinfo.getLoginbean();
                        Loginbean.Subaccount subaccount = loginbean.new Subaccount();
                        subaccount.setNickname(name);
                        subaccount.setMem_id(JsonUtil.getFieldValue(result, "mem_id"));
                        loginbean.getSubaccount().add(subaccount);
                        dialog.dismiss();
                        show("添加成功");
                        showIds();
                    }

                    @Override
                    public void onFail(OnetError error) {
                        show(error == null ? "添加失败" : error.getMsg());
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
