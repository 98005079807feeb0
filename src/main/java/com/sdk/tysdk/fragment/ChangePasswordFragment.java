/*
 * Shows a form for changing the account password and submits it through NetHandler.changePwd. A
 * button click reads the three fields, checks them with isLegal, requires a non-empty
 * TYAppService.token, and then sends the old and new passwords. The callback clears the fields
 * when the response's status field is "1", and shows the error message on failure. The back icon
 * hands control to onBack from the base class.
 */
package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.JsonUtil;
import com.sdk.tysdk.utils.Ry;

public class ChangePasswordFragment extends NewBaseF {
    public static final String TAG = ChangePasswordFragment.class.getSimpleName();

    public ChangePasswordFragment(OnFragJumpListener listener) {
        super(listener);
    }

    /**
     * The jump listener goes to the base class constructor, and the fragment gets an empty
     * argument Bundle.
     */
    public static ChangePasswordFragment newInstance(OnFragJumpListener listener) {
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and initView wires up its views before the root
        // is returned.
        View root = inflater.inflate(Ry.layout.tysdkn_fragment_change_password, null, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        ImageView tysdkn_change_password_back = (ImageView) root.findViewById(Ry.id.tysdkn_change_password_back);
        tysdkn_change_password_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        //旧密码
        final EditText tysdkn_et_old_password = (EditText) root.findViewById(Ry.id.tysdkn_et_old_password);
        //新密码
        final EditText tysdkn_et_new_password = (EditText) root.findViewById(Ry.id.tysdkn_et_new_password);
        //确认密码
        final EditText tysdkn_et_confirm_password = (EditText) root.findViewById(Ry.id.tysdkn_et_confirm_password);
        Button tysdkn_btn_change_password = (Button) root.findViewById(Ry.id.tysdkn_btn_change_password);
        tysdkn_btn_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so a field holding only spaces counts as empty in isLegal.
                String oldPassword = tysdkn_et_old_password.getText().toString().trim();
                String newPassword = tysdkn_et_new_password.getText().toString().trim();
                String confirmPassword = tysdkn_et_confirm_password.getText().toString().trim();
                if (isLegal(oldPassword, newPassword, confirmPassword)) {
                    // The token check runs only after validation passes, so input errors are
                    // reported first; with no token, no request is sent.
                    if (TextUtils.isEmpty(TYAppService.token)) {
                        show("请重新登录后尝试操作！");
                        return;
                    }
                    // Only the old and new passwords are sent; the confirmation field serves only
                    // the local match check.
                    NetHandler.changePwd(oldPassword, newPassword, new NewNetCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            String status = JsonUtil.getFieldValue(result, "status");
                            // A status other than "1", for example "0", leaves the fields filled
                            // and shows no message.
                            if (status.equals("1")) {
                                show("修改成功！");
                                tysdkn_et_old_password.setText("");
                                tysdkn_et_new_password.setText("");
                                tysdkn_et_confirm_password.setText("");
                            }
                        }

                        @Override
                        public void onFail(OnetError error) {
                            show(error.getMsg());
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks stop at the first failure, each showing its own message, so empty input is reported
     * before a mismatch; it does not compare the old password with the new one.
     */
    private boolean isLegal(String oldPassword, String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            show("输入不能为空！");
            return false;
        }
        if (!newPassword.equals(confirmPassword)) {
            show("密码两次输入不一致，请重新输入！");
            return false;
        }
        return true;
    }

    /**
     * The orientation change callback has an empty body, so this screen does nothing when the
     * orientation changes.
     */
    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
