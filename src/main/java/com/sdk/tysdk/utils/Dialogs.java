package com.sdk.tysdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.GameAdbean;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnUpdateListener;
import com.sdk.tysdk.interfaces.PayPassCallBack;
import com.sdk.tysdk.interfaces.RealNameListener;
import com.sdk.tysdk.run.LoginedRun;
import com.sdk.tysdk.ui.CommonDialog;
import com.sdk.tysdk.ui.TYAppService;

/**
 * SDK 的对话框：登录、注册、找回密码、加载中、实名认证、登出确认、游戏公告、免密支付
 */
public final class Dialogs {

    /** 短信模板 */
    private static final String SMS_TEMPLATE = "SMS_60740371";
    /** 证件类型：身份证 */
    private static final String REAL_TYPE_ID_CARD = "1";

    /** 登录界面由 Login 调起 */
    private static boolean sFlag;
    private static CommonDialog sLoading;
    /** 登录途中刚提交的实名信息，登录完成时写入用户信息 */
    private static String sRealName;
    private static String sRealNameID;

    public static void setFlag(boolean flag) {
        sFlag = flag;
    }

    public static void showlogin(final Activity activity, final OnLoginListener listener) {
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_login_dialog);
        dialog.setOnClickListener(Ry.id.tysdkn_login_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(activity, dialog, text(dialog, Ry.id.tysdkn_login_username), text(dialog, Ry.id.tysdkn_login_pass), listener);
            }
        });
        dialog.setOnClickListener(Ry.id.tysdkn_login_zc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPhoneRegister(activity, listener);
            }
        });
        dialog.setOnClickListener(Ry.id.tysdkn_login_wj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showForget(activity, listener);
            }
        });
        dialog.show();
    }

    /** 账号密码登录，成功后关闭 from 并把登录结果交给 LoginedRun */
    private static void login(final Activity activity, final CommonDialog from, String username, String password, final OnLoginListener listener) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            AppUtils.show(activity, "请输入账号和密码");
            return;
        }
        NetHandler.dologin(activity, username, password, new NewNetCallBack<TYUserInfo>() {
            @Override
            public void onSuccess(TYUserInfo info) {
                dismissLoading();
                from.dismiss();
                sFlag = false;
                if (sRealNameID != null && TextUtils.isEmpty(info.getIdentity())) {
                    info.setName(sRealName);
                    info.setIdentity(sRealNameID);
                }
                sRealName = null;
                sRealNameID = null;
                TYAppService.tyuserinfo = info;
                ACache.get(activity).put("tyuserinfo", info);
                LoginSucParam param = new LoginSucParam();
                param.mem_id = info.getLoginbean().getMem_id();
                param.user_token = info.getLoginbean().getToken();
                new LoginedRun(activity, param, listener).run();
            }

            @Override
            public void onFail(OnetError error) {
                dismissLoading();
                if (TYSDKManager.sLoginErrorMsgShow) {
                    showError(activity, error, "登录失败");
                }
                // 登录界面留着再试；游戏要求时把失败也交给它
                if (TYSDKManager.getInstance().getCanLoginErrorCB()) {
                    listener.loginError(new ErrorMsg(error == null ? 0 : error.getCode(), message(error, "登录失败")));
                }
            }
        });
    }

    private static void showAccountRegister(final Activity activity, final OnLoginListener listener) {
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_pwd_register_dialog);
        dialog.setOnClickListener(Ry.id.tysdkn_pwd_register_commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String username = text(dialog, Ry.id.tysdkn_reg_dilog_input1);
                final String password = text(dialog, Ry.id.tysdkn_reg_dilog_input3);
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    AppUtils.show(activity, "请输入账号和密码");
                    return;
                }
                NetHandler.NewAccountRegiste(username, password, new NewNetCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        login(activity, dialog, username, password, listener);
                    }

                    @Override
                    public void onFail(OnetError error) {
                        if (TYSDKManager.sShowRegistErrorMsg) {
                            showError(activity, error, "注册失败");
                        }
                    }
                });
            }
        });
        backToLogin(activity, dialog, Ry.id.tysdkn_reg_back_login, listener);
        dialog.show();
    }

    private static void showPhoneRegister(final Activity activity, final OnLoginListener listener) {
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_phone_registe_dialog);
        dialog.setOnClickListener(Ry.id.tysdkn_reg_dilog_send_sms, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = text(dialog, Ry.id.tysdkn_reg_dilog_input1);
                if (TextUtils.isEmpty(mobile)) {
                    AppUtils.show(activity, "请输入手机号");
                    return;
                }
                NetHandler.registerSendMsg(mobile, SMS_TEMPLATE, smsCallBack(activity));
            }
        });
        dialog.setOnClickListener(Ry.id.tysdkn_reg_dilog_commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobile = text(dialog, Ry.id.tysdkn_reg_dilog_input1);
                final String password = text(dialog, Ry.id.tysdkn_reg_dilog_input3);
                String code = text(dialog, Ry.id.tysdkn_reg_dilog_input2);
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    AppUtils.show(activity, "请输入手机号、验证码和密码");
                    return;
                }
                NetHandler.NewPhoneRegiste(mobile, password, code, new NewNetCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        String username = JsonUtil.getFieldValue(json, "username");
                        login(activity, dialog, TextUtils.isEmpty(username) ? mobile : username, password, listener);
                    }

                    @Override
                    public void onFail(OnetError error) {
                        if (TYSDKManager.sShowRegistErrorMsg) {
                            showError(activity, error, "注册失败");
                        }
                    }
                });
            }
        });
        dialog.setOnClickListener(Ry.id.tysdkn_dialog_regist_account, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showAccountRegister(activity, listener);
            }
        });
        backToLogin(activity, dialog, Ry.id.tysdkn_reg_dilog_retrun, listener);
        dialog.show();
    }

    private static void showForget(final Activity activity, final OnLoginListener listener) {
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_dialog_forget);
        dialog.setOnClickListener(Ry.id.tysdkn_dialog_forget_b1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = text(dialog, Ry.id.tysdkn_dialog_forget_input1);
                String binding = text(dialog, Ry.id.tysdkn_dialog_forget_input2);
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(binding)) {
                    AppUtils.show(activity, "请输入账号和绑定的手机号");
                    return;
                }
                NetHandler.SendMsg(username, SMS_TEMPLATE, binding, smsCallBack(activity));
            }
        });
        dialog.setOnClickListener(Ry.id.tysdkn_dialog_forget_b2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = text(dialog, Ry.id.tysdkn_dialog_forget_input1);
                String binding = text(dialog, Ry.id.tysdkn_dialog_forget_input2);
                String code = text(dialog, Ry.id.tysdkn_dialog_forget_input3);
                String password = text(dialog, Ry.id.tysdkn_dialog_forget_input4);
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(binding) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    AppUtils.show(activity, "请填写完整");
                    return;
                }
                NetHandler.bindNewPWD(binding, username, password, code, new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        AppUtils.show(activity, "密码已重置，请重新登录");
                        dialog.dismiss();
                        showlogin(activity, listener);
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        showError(activity, t, "重置密码失败");
                    }
                });
            }
        });
        backToLogin(activity, dialog, Ry.id.tysdkn_dialog_forget_back, listener);
        dialog.show();
    }

    public static void showLoadingDialog(Activity activity) {
        if (sLoading != null && sLoading.isShowing()) {
            return;
        }
        sLoading = create(activity, Ry.layout.tysdkn_dialog_loading_dialog);
        sLoading.show();
    }

    private static void dismissLoading() {
        if (sLoading != null) {
            sLoading.dismiss();
            sLoading = null;
        }
    }

    public static void showRealName(final Activity activity, final String token, final RealNameListener listener) {
        dismissLoading();
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_real_name_dialog);
        dialog.getView(Ry.id.tysdkn_cancel_auth_tv).setVisibility(TYSDKManager.idcardcanskip == 1 ? View.VISIBLE : View.GONE);
        dialog.setOnClickListener(Ry.id.tysdkn_cancel_auth_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClose();
            }
        });
        dialog.setOnClickListener(Ry.id.tysdkn_real_name_commit_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = text(dialog, Ry.id.tysdkn_real_name_username_et);
                final String number = text(dialog, Ry.id.tysdkn_real_name_number_et);
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                    AppUtils.show(activity, "请输入姓名和证件号码");
                    return;
                }
                NetHandler.realNameReport(token, REAL_TYPE_ID_CARD, number, name, new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        sRealName = name;
                        sRealNameID = number;
                        dialog.dismiss();
                        listener.onSuccess();
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        showError(activity, t, "实名认证失败");
                        listener.onFail();
                    }
                });
            }
        });
        dialog.show();
    }

    public static void showLogout(Activity activity, final View.OnClickListener listener) {
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_logout_dialog);
        dialog.setOnClickListener(Ry.id.tysdkn_logout_logout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        dismissOn(dialog, Ry.id.tysdkn_logout_close);
        dialog.show();
    }

    public static void showGameNoticeDg(Activity activity) {
        GameAdbean bean = TYAppService.sNewInitSdkBean.popup.get(0);
        CommonDialog dialog = create(activity, Ry.layout.tysdkn_login_dialog_game_notice);
        dialog.setText(Ry.id.tysdkn_loging_gamenotice_title, bean.getAdtitle());
        dialog.setText(Ry.id.tysdkn_loging_gamenotice_content, bean.getAdcontent());
        dismissOn(dialog, Ry.id.tysdkn_loging_gamenotice_close);
        dialog.show();
    }

    /** 更新提示：显示更新内容；非强制更新（forceUpdate 为 0）时可以跳过 */
    public static void showUpdate(Activity activity, final OnUpdateListener listener) {
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_show_dialog_updata);
        dialog.setText(Ry.id.tysdkn_update_content, TYSDKManager.updateContent);
        dialog.setOnClickListener(Ry.id.tysdkn_show_dialog_update_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.update();
            }
        });
        dialog.getView(Ry.id.tysdkn_show_dialog_update_btn_pass).setVisibility(TYAppService.sNewInitSdkBean.forceUpdate == 0 ? View.VISIBLE : View.GONE);
        dialog.setOnClickListener(Ry.id.tysdkn_show_dialog_update_btn_pass, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.skip();
            }
        });
        dialog.show();
    }

    /** 开启免密支付前输入支付密码 */
    public static void densityFreeDialog(final Activity activity, final PayPassCallBack callBack) {
        final CommonDialog dialog = create(activity, Ry.layout.tysdkn_dialog_density_free);
        dialog.setOnClickListener(Ry.id.tysdkn_dialog_open_density_free_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = text(dialog, Ry.id.tysdkn_passwordEdt);
                if (TextUtils.isEmpty(password)) {
                    AppUtils.show(activity, "请输入支付密码");
                    return;
                }
                dialog.dismiss();
                callBack.pay(password);
            }
        });
        dialog.setOnClickListener(Ry.id.tysdkn_dialog_pay_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.close();
            }
        });
        dialog.show();
    }

    private static CommonDialog create(Activity activity, int layout) {
        return new CommonDialog.Builder(activity).setView(layout).setCancelable(false).create();
    }

    private static String text(CommonDialog dialog, int id) {
        return ((EditText) dialog.getView(id)).getText().toString().trim();
    }

    private static void dismissOn(final CommonDialog dialog, int id) {
        dialog.setOnClickListener(id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private static void backToLogin(final Activity activity, final CommonDialog dialog, int id, final OnLoginListener listener) {
        dialog.setOnClickListener(id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showlogin(activity, listener);
            }
        });
    }

    private static NewNetCallBack<String> smsCallBack(final Activity activity) {
        return new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                AppUtils.show(activity, "验证码已发送");
            }

            @Override
            public void onFail(OnetError error) {
                showError(activity, error, "验证码发送失败");
            }
        };
    }

    /** 显示服务端给的错误信息，没有时显示 def */
    private static void showError(Activity activity, Object error, String def) {
        AppUtils.show(activity, message(error, def));
    }

    /** 服务端给的错误信息，没有时为 def */
    private static String message(Object error, String def) {
        String msg = error instanceof OnetError ? ((OnetError) error).getMsg() : null;
        return TextUtils.isEmpty(msg) ? def : msg;
    }
}
