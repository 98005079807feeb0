package com.sdk.tysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Ty.dialog;
import static standin.Ty.last;
import static standin.Ty.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.interfaces.ITYApi;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Config;
import com.sdk.tysdk.utils.Ry;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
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

/** ITYApi as the game (through the fusion core) calls it: init, role reports, the state a login leaves. */
@RunWith(RobolectricTestRunner.class)
public class TYSDKManagerTest {

    private final ITYApi api = TYFactory.getTYApi();
    private StandInServer server;
    private Activity activity;
    private LoginSucParam logged;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.requireRealName(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TYAppService.sSDKInit = false;
        TYAppService.token = null;
        TYAppService.tyuserinfo = null;
    }

    @After
    public void tearDown() {
        Ty.settle();
    }

    /** Init, then ITYApi.Login through the TY login dialog with a fresh account; returns its username. */
    private String login() {
        Ty.init(activity);
        String user = "core" + System.nanoTime();
        logged = Ty.login(activity, user, "pw123456");
        return user;
    }

    @Test
    public void initSDKAnswersTheListenerAndCachesTheIds() {
        final boolean[] ok = {false};
        api.initSDK(activity, Ty.param(), () -> ok[0] = true);
        assertFalse(api.isInit());
        Wait.until(() -> ok[0]);
        assertTrue(api.isInit());
        Map<String, String> sent = last("sdk.init");
        assertEquals("1001", sent.get("game_id"));
        assertEquals("2001", sent.get("client_id"));
        assertEquals(api.getSDKVer(), sent.get("version"));
    }

    @Test
    public void initAskingForAnUpdateShowsTheNotice_skipEndsTheInitUnlessForced() {
        final boolean[] ok = {false};
        server.requireUpdate(true, true);
        try {
            api.initSDK(activity, Ty.param(), () -> ok[0] = true);
            Dialog forced = dialog(Ry.id.tysdkn_update_content);
            assertTrue(text(forced.getWindow().getDecorView(), Ry.id.tysdkn_update_content).endsWith(api.getSDKVer()));
            assertEquals(View.GONE, forced.findViewById(Ry.id.tysdkn_show_dialog_update_btn_pass).getVisibility());
            forced.findViewById(Ry.id.tysdkn_show_dialog_update_btn).performClick();
            Intent download = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(Config.TYY_BASE_URL + "/download", download.getDataString());
            assertTrue(forced.isShowing());
            assertFalse(ok[0]);
            forced.dismiss();

            server.requireUpdate(true, false);
            api.initSDK(activity, Ty.param(), () -> ok[0] = true);
            Dialog optional = dialog(Ry.id.tysdkn_update_content);
            optional.findViewById(Ry.id.tysdkn_show_dialog_update_btn_pass).performClick();
            assertTrue(ok[0]);
            assertFalse(optional.isShowing());
        } finally {
            server.requireUpdate(false, false);
        }
    }

    @Test
    public void initSDKWithTheServerDownSaysSo() {
        String url = Config.TYY_BASE_URL;
        Config.TYY_BASE_URL = "http://127.0.0.1:1";
        try {
            ShadowToast.reset();
            final boolean[] ok = {false};
            api.initSDK(activity, Ty.param(), () -> ok[0] = true);
            Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
            assertFalse(ok[0]);
            assertFalse(api.isInit());
        } finally {
            Config.TYY_BASE_URL = url;
        }
    }

    @Test
    public void initSDKWithAnUnreadableReplySaysSo() throws Exception {
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // a proxy's error page
        proxy.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("<html>502 Bad Gateway</html>".getBytes());
            ex.close();
        });
        proxy.start();
        String url = Config.TYY_BASE_URL;
        Config.TYY_BASE_URL = "http://127.0.0.1:" + proxy.getAddress().getPort();
        try {
            final boolean[] ok = {false};
            api.initSDK(activity, Ty.param(), () -> ok[0] = true);
            Ty.toast("SDK初始化解析出错");
            assertFalse(ok[0]);
            assertFalse(api.isInit());
        } finally {
            Config.TYY_BASE_URL = url;
            proxy.stop(0);
        }
    }

    @Test
    public void setInfoReportsTheRoleInBothForms() throws Exception {
        int before = server.requests("sdk.uploadmemberinfo").size();
        api.setInfo(activity, new HashMap<String, Object>());
        login();
        JSONObject role = new JSONObject();
        role.put("roleid", "r1");
        role.put("rolename", "勇者");
        role.put("rolelevel", 12);
        role.put("zoneid", "z3");
        role.put("zonename", "三区");
        api.setInfo(activity, role);
        Wait.until(() -> server.requests("sdk.uploadmemberinfo").size() == before + 1);
        Map<String, String> sent = last("sdk.uploadmemberinfo");
        assertEquals("r1", sent.get("roleid"));
        assertEquals("勇者", sent.get("rolename"));
        assertEquals("12", sent.get("rolelevel"));
        assertEquals("z3", sent.get("zoneid"));
        assertEquals(TYAppService.token, sent.get("token"));
        assertEquals("1001", sent.get("game_id"));

        HashMap<String, Object> map = new HashMap<>();
        map.put("roleid", "r2");
        map.put("rolename", "法师");
        map.put("zonename", "四区");
        api.setInfo(activity, map);
        Wait.until(() -> server.requests("sdk.uploadmemberinfo").size() == before + 2);
        sent = last("sdk.uploadmemberinfo");
        assertEquals("r2", sent.get("roleid"));
        assertEquals("法师", sent.get("rolename"));
        assertEquals("四区", sent.get("zonename"));
        assertEquals(TYAppService.token, sent.get("token"));
    }

    @Test
    public void loginLeavesTheStateAndTheHeartbeatUntilLogout() {
        assertFalse(api.isLogin());
        login();
        assertTrue(api.isLogin());
        assertEquals(TYAppService.token, logged.user_token);
        assertNull(api.getRealNameInfo()); // the account has given no real name

        int beats = server.requests("sdk.heartbeat").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Wait.until(() -> server.requests("sdk.heartbeat").size() == beats + 1);
        assertEquals(TYAppService.token, last("sdk.heartbeat").get("token"));
        assertEquals("1001", last("sdk.heartbeat").get("gameId"));

        api.setServerID("s9");
        final boolean[] out = {false};
        api.LogOut(activity, () -> {
            out[0] = true;
            return activity;
        });
        ShadowDialog.getLatestDialog().findViewById(Ry.id.tysdkn_logout_logout).performClick();
        Wait.until(() -> out[0]);
        assertEquals("s9", last("usercenter.loginout").get("server_id"));
        assertFalse(api.isLogin());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        Ty.settle();
        assertEquals(beats + 1, server.requests("sdk.heartbeat").size());
    }

    @Test
    public void userCentreInARestartedProcessGetsTheCachedStateBackAndLoadsTheUser() {
        String user = login();
        // the state a restarted process has (nothing sets agentid)
        TYAppService.appid = TYAppService.clientId = TYAppService.clientKey = TYAppService.token = null;
        TYAppService.dm = null;
        TYAppService.tyuserinfo = null;
        api.showSDKMainView(activity);
        TYActivity centre = Robolectric.buildActivity(TYActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("1001", TYAppService.appid);
        assertEquals("2001", TYAppService.clientId);
        assertEquals("tyclientkey", TYAppService.clientKey);
        assertEquals(logged.user_token, TYAppService.token);
        assertNotNull(TYAppService.dm);
        assertEquals(user, TYAppService.tyuserinfo.getUsername());
        View mine = centre.getSupportFragmentManager().findFragmentById(Ry.id.tysdkn_frame_contain).getView();
        Wait.until(() -> text(mine, Ry.id.tysdkn_tv_mine_user_name).equals(user)
                && text(mine, Ry.id.tysdkn_tv_mine_my_yubi).equals("0"));
    }
}
