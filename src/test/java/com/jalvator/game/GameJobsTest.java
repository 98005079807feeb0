package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Ty.signIn;
import static standin.Ty.toast;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jl.fusion.JLSplashActivity;
import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.common.ApiListenerInfo;
import com.jl.sdk.common.FApi;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.push.PushService;
import com.jl.sdk.utils.SeferenceGame;
import com.jl.sdk.view.Exitdialog;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.utils.Ry;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.core.TYRSDK;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.Ty;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        PushService.closeSchedule();
        Ty.settle();
    }

    private int id(String name) {
        return AppConfig.resourceId(app, name, "id");
    }

    /** Starts the program as Android does: the launcher, its "jl.MAIN" intent, init against the server. */
    private InitActivity start() {
        StartTest.freshProcess();
        Robolectric.buildActivity(JLSplashActivity.class).setup();
        Intent main = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(InitActivity.class.getName(), target.activityInfo.name);
        final InitActivity activity = Robolectric.buildActivity(InitActivity.class, main).setup().get();
        final TextView tip = activity.findViewById(id("tip"));
        Wait.until(() -> tip.getText().toString().equals(app.getString(R.string.click_to_login))
                && !AppConfig.Sessid.isEmpty());
        return activity;
    }

    private static JsInterface page(GameActivity activity) {
        return (JsInterface) shadowOf(activity.getWebView()).getJavascriptInterface("AndroidH5WebView");
    }

    private Map<String, String> last(String path, int before) {
        Wait.until(() -> server.requests(path).size() > before);
        List<Map<String, String>> list = server.requests(path);
        return list.get(list.size() - 1);
    }

    @Test
    public void initAgainstAJlServerThatIsDownShowsTheInitFailureToast() {
        String jl = System.getProperty("jl.server");
        System.setProperty("jl.server", "http://127.0.0.1:9");
        try {
            StartTest.freshProcess();
            Robolectric.buildActivity(InitActivity.class).setup();
            toast(app.getString(R.string.init_failure));
        } finally {
            System.setProperty("jl.server", jl);
        }
    }

    @Test
    public void recreatedOnAConfigurationChangeTheGameStaysOpen() {
        StartTest.freshProcess();
        ActivityController<InitActivity> game = Robolectric.buildActivity(InitActivity.class).setup();
        game.recreate();
        assertFalse(game.get().isFinishing());
    }

    /** Taps the tip and logs in to the TY account in the channel's login dialog; the game page loads. */
    private InitActivity login(String user) {
        return logIn(start(), user);
    }

    private InitActivity logIn(InitActivity activity, String user) {
        server.addTyUser(user, "secret77");
        activity.findViewById(id("loading")).performClick();
        signIn(user, "secret77");
        WebView web = activity.getWebView();
        Wait.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/game/index.html?uid="));
        return activity;
    }

    @Test
    public void tipLogsInAndLoadsGame_validOpensUserinfo() {
        int logins = server.requests("FusionLogin").size();
        InitActivity activity = login("jl_player1");
        assertTrue(last("FusionLogin", logins).get("verinfo").contains(server.addTyUser("jl_player1", "secret77")));
        assertEquals(View.GONE, activity.findViewById(id("tip")).getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        activity = start();
        server.requireRealName(true);
        try {
            logIn(activity, "jl_player2");
        } finally {
            server.requireRealName(false);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JlUserinfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").contains("/realname?uid="));
        JlUserinfoActivity info = Robolectric.buildActivity(JlUserinfoActivity.class, next).setup().get();
        assertEquals(next.getStringExtra("url"), shadowOf((WebView) info.findViewById(id("webview"))).getLastLoadedUrl());
    }

    @Test
    public void pagePays_orderThenChannelPayThenClose_refusedOrderShowsMsg() throws Exception {
        InitActivity activity = login("jl_payer");
        JsInterface page = page(activity);
        page.roleH5("One", "s1", "Hero", "r1", "3", "enterServer");
        int orders = server.requests("FusionPay").size();
        page.submitOrder("{\"amount\":\"6.00\",\"billno\":\"b-1\",\"extinfo\":\"x\",\"subject\":\"Gems\","
                + "\"roleid\":\"r1\",\"rolename\":\"Hero\",\"rolelevel\":\"3\",\"sid\":\"s1\"}");
        Map<String, String> order = last("FusionPay", orders);
        assertEquals("6.00|b-1|x|Gems|s1", order.get("amount") + "|" + order.get("billno") + "|"
                + order.get("extrainfo") + "|" + order.get("subject") + "|" + order.get("serverid"));
        final Object[] got = {null};
        final ApiListenerInfo pageListener = FApi.paylistener;
        FApi.paylistener = o -> {
            got[0] = o;
            pageListener.onSuccess(o);
        };
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(TYActivity.class.getName(), pay.getComponent().getClassName());
        ActivityController<TYActivity> screen = Robolectric.buildActivity(TYActivity.class, pay).setup();
        screen.get().findViewById(Ry.id.tysdkn_game_pay_back).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        Wait.until(() -> "close".equals(got[0]));
        got[0] = null; // a pay result that the fusion core reports without its pay bean
        Field core = TYRSDK.class.getDeclaredField("listener");
        core.setAccessible(true);
        ((TYRSDKListener) core.get(TYRSDK.getInstance())).onPayResult(5, null);
        assertEquals("close", got[0]);

        page.payH5("6", "b-1", "x", "One", "s1", "Gems");
        toast("订单号错误或重复");
    }

    @Test
    public void pageSwitchesAccount_backToLogin() {
        InitActivity activity = login("jl_switcher");
        Ty.settle(); // the login's notice shows now, not after the login dialog checked below
        page(activity).switchAccount();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(Ry.id.tysdkn_logout_logout).performClick();
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(InitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SeferenceGame.getInstance(app).getPreferenceData("gameuser", "gameurl"));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing() && login.findViewById(Ry.id.tysdkn_login_username) != null);
    }

    @Test
    public void pageReportsRole_savedAndSentAndOnlineAfterEnterServer() {
        InitActivity activity = login("jl_roler");
        JsInterface page = page(activity);
        int roles = server.requests("Roleinfo").size();
        page.setRoleInfo("{\"scene_id\":\"createRole\",\"roleid\":\"r7\",\"rolename\":\"Hero\",\"rolelevel\":\"1\","
                + "\"sid\":\"s1\",\"servername\":\"One\",\"vip\":\"2\"}");
        Map<String, String> role = last("Roleinfo", roles);
        assertEquals("createRole|r7|Hero|1|s1|One|2", role.get("scene_Id") + "|" + role.get("roleid") + "|"
                + role.get("rolename") + "|" + role.get("rolelevel") + "|" + role.get("serverid") + "|"
                + role.get("servername") + "|" + role.get("Vip"));
        assertEquals(null, shadowOf(app).getNextStartedService());

        page.roleH5("Two", "s2", "Hero", "r7", "5", "levelUp", "900");
        role = last("Roleinfo", roles + 1);
        assertEquals("levelUp|5|s2|900", role.get("scene_Id") + "|" + role.get("rolelevel") + "|"
                + role.get("serverid") + "|" + role.get("roleLevelMTime"));

        page.roleH5("Two", "s2", "Hero", "r7", "6", "enter");
        role = last("Roleinfo", roles + 2);
        assertEquals("enterServer|6", role.get("scene_Id") + "|" + role.get("rolelevel"));
        SeferenceGame game = SeferenceGame.getInstance(app);
        assertEquals("s2|Two|r7|Hero|6", game.getPreferenceData("gameuser", "zoneId") + "|"
                + game.getPreferenceData("gameuser", "zoneName") + "|" + game.getPreferenceData("gameuser", "roleId")
                + "|" + game.getPreferenceData("gameuser", "roleName") + "|"
                + game.getPreferenceData("gameuser", "roleLevel"));

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        int online = server.requests("online").size();
        Robolectric.buildService(PushService.class, service).create().startCommand(0, 1);
        Map<String, String> report = last("online", online);
        assertEquals("s2|Two|r7|Hero|6", report.get("serverid") + "|" + report.get("servername") + "|"
                + report.get("roleid") + "|" + report.get("rolename") + "|" + report.get("rolelevel"));
        JLApi.onPause(activity); // the timer holds while the game is paused
        assertEquals(online + 1, onlineAfter(3));
        JLApi.onResume(activity); // reports now and each minute, until closeSchedule
        assertEquals(online + 5, onlineAfter(3));
        PushService.closeSchedule();
        assertEquals(online + 5, onlineAfter(3));
    }

    /** The online reports the server has after the clock runs on by that many minutes. */
    private int onlineAfter(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        Ty.settle();
        return server.requests("online").size();
    }

    @Test
    public void pageExits_cancelKeepsGame_exitLogsOutTellsPageAndEndsProcess() {
        final InitActivity activity = start();
        JsInterface page = page(activity);
        page.exit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Exitdialog && dialog.isShowing());
        dialog.findViewById(id("dialog_cancel")).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        page.exit();
        dialog = ShadowDialog.getLatestDialog();
        final int[] exits = {0};
        int logouts = server.requests("Loginout").size();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits[0]++;
                throw new SecurityException("exit trapped");
            }
        });
        try {
            dialog.findViewById(id("dialog_exit")).performClick();
            Wait.until(() -> exits[0] == 1);
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(1, server.requests("Loginout").size() - logouts);
        assertEquals("window.jimiJS.onExit()", shadowOf(activity.getWebView()).getLastEvaluatedJavascript());
    }

    @Test
    public void backKeyAsksToConfirm() {
        InitActivity activity = start();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出吗", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void pageHidesLoading() {
        InitActivity activity = start();
        View loading = activity.findViewById(id("loading"));
        page(activity).hiddenLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, loading.getVisibility());
    }
}
