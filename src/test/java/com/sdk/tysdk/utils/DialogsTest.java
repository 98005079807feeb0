package com.sdk.tysdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Ty.dialog;
import static standin.Ty.last;
import static standin.Ty.signIn;
import static standin.Ty.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.interfaces.ITYApi;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.TYActivity;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.core.TYRSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Ty;
import standin.Wait;

/** The TY login, register, forgot-password, real-name, logout, notice and float-window screens, as a player uses them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private StandInServer server;
    private Activity activity;
    private LoginSucParam logged;
    private ErrorMsg refused;
    private RealNameInfo realName;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.requireRealName(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Ty.init(activity);
    }

    @After
    public void tearDown() {
        Ty.settle();
    }

    /** ITYApi.Login as the game calls it; returns the login dialog. */
    private Dialog open() {
        logged = null;
        refused = null;
        TYFactory.getTYApi().Login(activity, new OnLoginListener() {
            @Override
            public void loginSuccess(LoginSucParam p, RealNameInfo r) {
                logged = p;
                realName = r;
            }

            @Override
            public void loginError(ErrorMsg e) {
                refused = e;
            }
        }, null);
        return dialog(Ry.id.tysdkn_login_username);
    }

    /** Registers a phone account through the login dialog's register screen, logged in afterwards. */
    private void registerPhone(String mobile, String pwd) {
        click(open(), Ry.id.tysdkn_login_zc);
        Dialog phone = dialog(Ry.id.tysdkn_reg_dilog_send_sms);
        fill(phone, Ry.id.tysdkn_reg_dilog_input1, mobile);
        click(phone, Ry.id.tysdkn_reg_dilog_send_sms);
        Wait.until(() -> server.smsCode(mobile) != null);
        toast("验证码已发送"); // its answer is in, so it can't come after the next one
        fill(phone, Ry.id.tysdkn_reg_dilog_input2, "x");
        fill(phone, Ry.id.tysdkn_reg_dilog_input3, pwd);
        click(phone, Ry.id.tysdkn_reg_dilog_commit);
        toast("验证码错误");
        assertTrue(phone.isShowing());
        assertNull(logged);
        fill(phone, Ry.id.tysdkn_reg_dilog_input2, server.smsCode(mobile));
        click(phone, Ry.id.tysdkn_reg_dilog_commit);
        Wait.until(() -> logged != null);
        assertFalse(phone.isShowing());
    }

    private static long showing() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
    }

    private static void fill(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private static String mobile() {
        return String.format("139%08d", System.nanoTime() % 100000000L);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenReturnsTheServersIds() {
        String memId = server.addTyUser("tyalice", "secret1");
        Dialog d = open();
        int logins = server.requests("user.login").size();
        click(d, Ry.id.tysdkn_login_login);
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertEquals(logins, server.requests("user.login").size());

        signIn("tyalice", "wrong");
        toast("密码错误");
        assertTrue(d.isShowing());
        assertNull(logged);
        assertNull(refused); // the game hears of it only when it asked to

        signIn("tyalice", "secret1");
        Wait.until(() -> logged != null);
        assertEquals(memId, logged.mem_id);
        assertEquals(logged.user_token, last("user.getuserinfo").get("token"));
        assertFalse(d.isShowing());
        for (Dialog x : ShadowDialog.getShownDialogs()) { // the loading dialog is gone; only the notice may show
            assertTrue(!x.isShowing() || x.findViewById(Ry.id.tysdkn_loging_gamenotice_title) != null);
        }
        assertTrue(TYFactory.getTYApi().isLogin());
    }

    @Test
    public void loginReplyWithoutSubaccountFails_userInfoWithoutIdentityLogsIn() {
        server.addTyUser("tynoid", "secret1");
        Dialog d = open();
        server.omitNext("user.login", "subaccount");
        signIn("tynoid", "secret1");
        toast("登录失败");
        assertTrue(d.isShowing());
        assertNull(logged);

        server.omitNext("user.getuserinfo", "identity");
        signIn("tynoid", "secret1");
        Wait.until(() -> logged != null);
        assertFalse(d.isShowing());
    }

    @Test
    public void loginSettingsSilenceTheErrorToastsAndHandAFailedLoginToTheGame() {
        ITYApi api = TYFactory.getTYApi();
        server.addTyUser("tycarol", "secret1");
        api.setLoginErrorMsgShow(false);
        api.setShowregistErrorMsg(false);
        api.setCanLoginErrorCB(true);
        try {
            Dialog d = open();
            ShadowToast.reset();
            signIn("tycarol", "wrong");
            Wait.until(() -> refused != null);
            assertEquals(403, refused.code);
            assertEquals("密码错误", refused.msg);
            assertTrue(d.isShowing()); // for another try

            click(d, Ry.id.tysdkn_login_zc);
            click(dialog(Ry.id.tysdkn_reg_dilog_send_sms), Ry.id.tysdkn_dialog_regist_account);
            Dialog reg = dialog(Ry.id.tysdkn_pwd_register_commit);
            fill(reg, Ry.id.tysdkn_reg_dilog_input1, "tycarol"); // taken
            fill(reg, Ry.id.tysdkn_reg_dilog_input3, "secret2");
            int regs = server.requests("user.userreg").size();
            click(reg, Ry.id.tysdkn_pwd_register_commit);
            Wait.until(() -> server.requests("user.userreg").size() > regs);
            Ty.settle();
            assertTrue(reg.isShowing());
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            api.setLoginErrorMsgShow(true);
            api.setShowregistErrorMsg(true);
            api.setCanLoginErrorCB(false);
        }
    }

    @Test
    public void registersAnAccountThenAPhoneWithItsSmsCodeAndLogsInWithEach() {
        click(open(), Ry.id.tysdkn_login_zc);
        click(dialog(Ry.id.tysdkn_reg_dilog_send_sms), Ry.id.tysdkn_dialog_regist_account);
        Dialog reg = dialog(Ry.id.tysdkn_pwd_register_commit);
        String user = "tyreg" + System.nanoTime() % 1000000;
        fill(reg, Ry.id.tysdkn_reg_dilog_input1, user);
        fill(reg, Ry.id.tysdkn_reg_dilog_input3, "secret1");
        click(reg, Ry.id.tysdkn_pwd_register_commit);
        Wait.until(() -> logged != null);
        assertEquals(server.addTyUser(user, "secret1"), logged.mem_id);
        assertFalse(reg.isShowing());

        String mobile = mobile();
        registerPhone(mobile, "secret2");
        assertEquals(server.addTyUser(mobile, "secret2"), logged.mem_id);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeThenLogsIn() {
        String mobile = mobile();
        registerPhone(mobile, "oldpass1");
        click(open(), Ry.id.tysdkn_login_wj);
        Dialog f = dialog(Ry.id.tysdkn_dialog_forget_b1);
        fill(f, Ry.id.tysdkn_dialog_forget_input1, mobile);
        fill(f, Ry.id.tysdkn_dialog_forget_input2, mobile);
        int sent = server.requests("sdk.sendForgetCode").size();
        ShadowToast.reset(); // the register screen's code toast said the same
        click(f, Ry.id.tysdkn_dialog_forget_b1);
        toast("验证码已发送");
        assertEquals(sent + 1, server.requests("sdk.sendForgetCode").size());
        fill(f, Ry.id.tysdkn_dialog_forget_input3, server.smsCode(mobile));
        fill(f, Ry.id.tysdkn_dialog_forget_input4, "newpass1");
        click(f, Ry.id.tysdkn_dialog_forget_b2);
        dialog(Ry.id.tysdkn_login_username);
        assertFalse(f.isShowing());

        signIn(mobile, "newpass1");
        Wait.until(() -> logged != null);
        assertEquals(server.addTyUser(mobile, "newpass1"), logged.mem_id);
    }

    @Test
    public void realNameRequiredHoldsTheLoginUntilTheServerTakesTheIdentity() {
        server.requireRealName(true);
        Ty.init(activity);
        String user = "tyreal" + System.nanoTime() % 1000000;
        server.addTyUser(user, "secret1");
        Dialog d = open();
        signIn(user, "secret1");
        Dialog rn = dialog(Ry.id.tysdkn_real_name_username_et);
        assertEquals(View.GONE, rn.findViewById(Ry.id.tysdkn_cancel_auth_tv).getVisibility());
        assertEquals(2, showing()); // login and real name, no loading dialog

        fill(rn, Ry.id.tysdkn_real_name_username_et, "张三");
        fill(rn, Ry.id.tysdkn_real_name_number_et, "123");
        click(rn, Ry.id.tysdkn_real_name_commit_tv);
        toast("请填写正确的姓名和身份证号");
        assertTrue(rn.isShowing());
        assertNull(logged);

        fill(rn, Ry.id.tysdkn_real_name_number_et, "11010519491231002X");
        click(rn, Ry.id.tysdkn_real_name_commit_tv);
        Wait.until(() -> logged != null);
        assertEquals("11010519491231002X", last("usercenter.editprofile").get("identity"));
        assertEquals("11010519491231002X", realName.getRealNameID());
        assertFalse(d.isShowing());
    }

    @Test
    public void logoutConfirmedThroughTheFusionCoreLogsOutOnTheServer() {
        final boolean[] out = {false};
        final TYRLoginBean[] bean = {null};
        TYRSDK.getInstance().TYRInit(activity, new TYRSDKListener() {
            @Override
            public void onInitChange(int code, String message) {
            }

            @Override
            public void onLoginChange(int code, TYRLoginBean b) {
                bean[0] = b;
            }

            @Override
            public void onLogout() {
                out[0] = true;
            }

            @Override
            public void onPayResult(int code, TYRPayBean b) {
            }

            @Override
            public void onSwitchAccount(TYRLoginBean b) {
            }
        });
        server.addTyUser("tylogout", "secret1");
        TYRSDK.getInstance().login();
        signIn("tylogout", "secret1");
        Wait.until(() -> bean[0] != null);

        int logouts = server.requests("usercenter.loginout").size();
        TYRSDK.getInstance().setSubSDKLogout();
        Dialog lo = dialog(Ry.id.tysdkn_logout_logout);
        click(lo, Ry.id.tysdkn_logout_close);
        assertFalse(lo.isShowing());

        TYRSDK.getInstance().setSubSDKLogout();
        click(dialog(Ry.id.tysdkn_logout_logout), Ry.id.tysdkn_logout_logout);
        Wait.until(() -> out[0]);
        assertEquals(logouts + 1, server.requests("usercenter.loginout").size());
        assertEquals(bean[0].getToken(), last("usercenter.loginout").get("token"));
        assertFalse(TYFactory.getTYApi().isLogin());
    }

    @Test
    public void afterLoginTheGameNoticeShowsAndTheFloatWindowCarriesTheNewsTip() {
        Ty.login(activity, "tybob", "secret1");
        Dialog notice = dialog(Ry.id.tysdkn_loging_gamenotice_title);
        assertTrue(((TextView) notice.findViewById(Ry.id.tysdkn_loging_gamenotice_title)).getText().toString().endsWith("公告"));
        click(notice, Ry.id.tysdkn_loging_gamenotice_close);
        assertFalse(notice.isShowing());

        TextView tip = (TextView) activity.findViewById(Ry.id.tysdkn_float_tv_text);
        Wait.until(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("有券可领", tip.getText().toString()); // a new account has coupons to take

        activity.findViewById(Ry.id.tysdkn_customview_float_window_icon).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TYActivity.class.getName(), started.getComponent().getClassName());
    }
}
