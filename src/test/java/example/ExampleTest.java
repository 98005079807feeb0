package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.fragment.JlPhoneRegisterFragment;
import com.jl.sdk.model.LoginMessage;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.model.Msg;
import com.jl.sdk.utils.FileHelper;
import com.jl.sdk.utils.Seference;
import com.jl.sdk.utils.Utils;
import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.handle.WebHandler;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.ProgressWebView;
import com.sdk.tysdk.ui.TYActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Ty;
import standin.Wait;

/** README's example against the stand-in server: the register screens, the JL calls, the TY calls. */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.requireRealName(false);
    }

    /** Starts the example; init done, it shows the register screen (no account saved yet). */
    private ActivityController<ExampleActivity> start() {
        ActivityController<ExampleActivity> c = Robolectric.buildActivity(ExampleActivity.class).setup();
        Wait.until(() -> c.get().getFragmentManager().findFragmentById(id(c.get(), "kycontent")) != null);
        return c;
    }

    private static int id(Activity a, String name) {
        return AppConfig.resourceId(a, name, "id");
    }

    private static void type(Activity a, String field, String text) {
        ((EditText) a.findViewById(id(a, field))).setText(text);
    }

    private static void tap(Activity a, String view) {
        a.findViewById(id(a, view)).performClick();
    }

    private static String saved(Activity a, String account) {
        for (HashMap<String, String> m : new Seference(a).getContentList()) {
            if (m.get("account").equals(account)) {
                return m.get("password");
            }
        }
        return null;
    }

    /** Opens the phone register screen and asks for the SMS code. */
    private static void askCode(ExampleActivity a, String phone) {
        tap(a, "ky_phonetv");
        Wait.until(() -> a.getFragmentManager().findFragmentById(id(a, "kycontent")) instanceof JlPhoneRegisterFragment);
        type(a, "ky_edit_phone", phone);
        tap(a, "ky_btcode");
    }

    /** Registers the phone with the code the server sent it; returns the code. */
    private String registerWithCode(ExampleActivity a, String phone) {
        String code = server.smsCode(phone);
        type(a, "ky_edit_code", code);
        tap(a, "ky_phoneregister");
        Wait.until(() -> a.login != null);
        return code;
    }

    @Test
    public void registerWithUserNameAndPassword() {
        ExampleActivity a = start().get();
        int before = server.requests("Register").size();
        tap(a, "ky_userregiseter_bt");
        assertEquals(AppConfig.getString(a, "enter_account"), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests("Register").size());

        String user = "ex" + System.nanoTime();
        type(a, "ky_editrg_user", user);
        type(a, "ky_edit_rgpwd", "pw123456");
        tap(a, "ky_userregiseter_bt");
        Wait.until(() -> a.login != null);
        Map<String, String> sent = server.requests("Register").get(before);
        assertEquals(user, sent.get("uname"));
        assertEquals("pw123456", sent.get("password"));
        assertEquals("success", ((LoginMessageinfo) a.login).getResult());
        assertTrue(json(a.login).contains("\"uid\":\"" + AppConfig.uid + "\""));
        assertEquals("pw123456", saved(a, user)); // for the next start's login, kept out of the two below
        String shared = FileHelper.readSDFile("jluser"); // the history other apps can read
        assertTrue(shared, shared.contains(user + "::") && !shared.contains("pw123456"));
        assertFalse(a.getSharedPreferences("jl_accounts", 0).getAll().toString().contains("pw123456"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerByPhoneWithTheSmsCode() {
        ActivityController<ExampleActivity> c = start();
        ExampleActivity a = c.get();
        String phone = "139" + (System.nanoTime() % 100000000L);
        askCode(a, phone);
        Button button = a.findViewById(id(a, "ky_btcode"));
        assertFalse(button.isClickable());
        Wait.until(() -> "成功".equals(ShadowToast.getTextOfLatestToast())); // the code arrived
        assertEquals(phone, last("RequestSMS").get("mobile"));
        String second = AppConfig.getString(a, "send") + 59 + AppConfig.getString(a, "second");
        Wait.until(() -> second.equals(button.getText().toString()));

        int before = server.requests("Register").size();
        tap(a, "ky_phoneregister");
        assertEquals(AppConfig.getString(a, "enter_code"), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests("Register").size());

        String code = registerWithCode(a, phone);
        assertEquals(code, server.requests("Register").get(before).get("verifycode"));
        assertEquals("success", ((LoginMessageinfo) a.login).getResult());
        assertEquals(code, saved(a, phone));
        c.destroy(); // stops the countdown
    }

    @Test
    public void leavingARegisterScreenBeforeItsReply_theAccountIsStillSavedAndLoggedIn() {
        ActivityController<ExampleActivity> c = start();
        ExampleActivity a = c.get();
        String phone = "136" + (System.nanoTime() % 100000000L);
        askCode(a, phone);
        Wait.until(() -> server.smsCode(phone) != null);
        type(a, "ky_edit_code", server.smsCode(phone));
        tap(a, "ky_phoneregister");
        a.getFragmentManager().popBackStackImmediate(); // back, to the user name screen
        Wait.until(() -> a.login != null);
        assertEquals(server.smsCode(phone), saved(a, phone));

        a.login = null;
        type(a, "ky_editrg_user", "ex" + phone);
        type(a, "ky_edit_rgpwd", "pw123456");
        tap(a, "ky_userregiseter_bt");
        c.pause().stop().destroy(); // the user leaves
        Wait.until(() -> a.login != null);
        assertEquals("pw123456", saved(a, "ex" + phone));
    }

    @Test
    public void eachJlCallIsSignedAndItsReplyParsed() {
        ActivityController<ExampleActivity> first = start();
        String phone = "137" + (System.nanoTime() % 100000000L);
        askCode(first.get(), phone);
        Wait.until(() -> server.smsCode(phone) != null);
        String code = registerWithCode(first.get(), phone);
        first.destroy();
        AppConfig.uid = ""; // as a new process has it

        // next start: the saved account logs in behind AutiLoginDialog
        ExampleActivity a = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        Wait.until(() -> a.replies.containsKey("Login"));
        assertTrue(((Msg) a.replies.get("Login")).getResult());
        assertFalse(a.dialog.isShowing());
        assertEquals(phone, last("Login").get("uname"));

        String billno = "B" + System.nanoTime();
        server.latestVersion(Utils.getVersion(a), false); // the game's version is the latest
        a.calls(phone, code, billno);
        Wait.until(() -> a.replies.size() == 10);
        // the server checks each sign: a result true (or VerBack's unpaid answer) means it was signed right
        for (String call : new String[] {"Init", "SdkUpdate", "GetPay", "CenterToPay", "smsPay", "ResetPwd", "Isshiming", "ThirdInfo"}) {
            assertTrue(call + ": " + ((Msg) a.replies.get(call)).getMsg(), ((Msg) a.replies.get(call)).getResult());
        }
        assertEquals("订单未支付", ((Msg) a.replies.get("VerBack")).getMsg()); // billing answers unpaid
        assertEquals(billno, last("VerBack").get("billno"));
        Map<String, String> order = server.requests("CenterToPay").stream().filter(r -> billno.equals(r.get("billno")))
                .findFirst().get();
        assertEquals(((LoginMessage) a.replies.get("Login")).getUid(), order.get("uid"));
        assertTrue(json(a.replies.get("SdkUpdate")).contains("\"newversion\":false"));
        assertEquals(System.getProperty("jl.server") + "/pay", AppConfig.PURL); // GetPay's pay page, on the server
        assertTrue(json(a.replies.get("GetPay")).contains("\"paychar\":\"" + order.get("paychar") + "\"")); // offered
        assertTrue(json(a.replies.get("CenterToPay")).contains("\"billno\":\"JL"));
        assertTrue(json(a.replies.get("smsPay")).contains("\"billno\":\"JL"));
        assertTrue(json(a.replies.get("ResetPwd")).contains("\"pwd\":\"" + code + "\""));
        assertTrue(json(a.replies.get("Isshiming")).contains("\"valid\":\"\""));

        server.latestVersion("9.0", true); // a newer version, to be installed
        a.replies.remove("SdkUpdate");
        a.update();
        Wait.until(() -> a.replies.containsKey("SdkUpdate"));
        String update = json(a.replies.get("SdkUpdate"));
        assertTrue(update, update.contains("\"newversion\":true") && update.contains("\"updatetype\":\"1\"")
                && update.contains("/download/9.0\""));
    }

    @Test
    public void eachTyCallTakesEffect_loginSettingsUserCentreAndExit() {
        ExampleActivity a = start().get();
        Ty.init(a);
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        final ErrorMsg[] refused = {null};
        try {
            a.ty(() -> { });
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() != crash);
            // a failed TY login: the error shows, and the caller's listener hears it too
            server.addTyUser("ex_tyuser", "secret77");
            TYFactory.getTYApi().Login(a, new OnLoginListener() {
                @Override
                public void loginSuccess(LoginSucParam p, RealNameInfo r) {
                }

                @Override
                public void loginError(ErrorMsg e) {
                    refused[0] = e;
                }
            }, null);
            Ty.signIn("ex_tyuser", "wrong");
            Ty.toast("密码错误");
            Wait.until(() -> refused[0] != null);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crash);
            TYFactory.getTYApi().setCanLoginErrorCB(false);
        }
        // the SDK's web pages are told that a switch-user callback is set
        WebView web = new ProgressWebView(a, null);
        new WebHandler(a, (ProgressWebView) web, "http://127.0.0.1/", new TextView(a), "t", null);
        assertEquals("1", shadowOf(web).getLastAdditionalHttpHeaders().get("switchuser"));

        a.userCentre();
        assertEquals(TYActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        Ty.settle();
    }

    private Map<String, String> last(String path) {
        return server.requests(path).get(server.requests(path).size() - 1);
    }

    private static String json(Object bean) {
        return new Gson().toJson(bean);
    }
}
