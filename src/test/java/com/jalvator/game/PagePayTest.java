package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Ty.dialog;
import static standin.Ty.last;
import static standin.Ty.signIn;
import static standin.Ty.text;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jl.fusion.JLSplashActivity;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.push.PushService;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.StandInServer;
import standin.Ty;
import standin.Wait;

/** The game page pays (payH5), the TY pay screen takes the order, the page's listener hears "close". */
@RunWith(RobolectricTestRunner.class)
public class PagePayTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        StartTest.freshProcess();
    }

    @After
    public void tearDown() {
        PushService.closeSchedule();
        Ty.settle();
    }

    private Intent started(Class<?> cls) {
        Wait.until(() -> {
            Intent i;
            while ((i = shadowOf(app).peekNextStartedActivity()) != null && !cls.getName().equals(app.getPackageManager().resolveActivity(i, 0).activityInfo.name)) {
                shadowOf(app).getNextStartedActivity();
            }
            return i != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void payH5OpensTheTyPayScreen_paysWithTyCoin_andThePageHearsClose() {
        Robolectric.buildActivity(JLSplashActivity.class).setup();
        InitActivity game = Robolectric.buildActivity(InitActivity.class, started(InitActivity.class)).setup().get();
        Wait.until(() -> !AppConfig.Sessid.isEmpty()
                && app.getString(R.string.click_to_login).equals(text(game, AppConfig.resourceId(app, "tip", "id"))));
        String user = "typage" + System.nanoTime() % 1000000;
        server.addTyUser(user, "secret1");
        server.credit(user, "10");
        game.findViewById(AppConfig.resourceId(app, "loading", "id")).performClick();
        signIn(user, "secret1");
        Wait.until(() -> shadowOf(game.getWebView()).getLastLoadedUrl() != null);

        JsInterface page = (JsInterface) shadowOf(game.getWebView()).getJavascriptInterface("AndroidH5WebView");
        int orders = server.requests("FusionPay").size();
        String billno = "bill" + System.nanoTime();
        page.payH5("6", billno, "ext", "One", "s1", "钻石");
        TYActivity screen = Robolectric.buildActivity(TYActivity.class, started(TYActivity.class)).setup().get();
        assertEquals(orders + 1, server.requests("FusionPay").size());
        Wait.until(() -> ((RadioGroup) screen.findViewById(Ry.id.tysdkn_rg_pay_list_layout)).getChildCount() > 0);
        assertEquals("钻石", text(screen, Ry.id.tysdkn_game_pay_name));
        ((RadioButton) screen.findViewById(Ry.id.tysdkn_rg_pay_list_layout).findViewWithTag("gamepay")).setChecked(true);
        screen.findViewById(Ry.id.tysdkn_game_pay_pay).performClick();
        Dialog prompt = dialog(Ry.id.tysdkn_passwordEdt);
        ((EditText) prompt.findViewById(Ry.id.tysdkn_passwordEdt)).setText("secret1");
        prompt.findViewById(Ry.id.tysdkn_dialog_open_density_free_tv).performClick();

        Wait.until(() -> ShadowLog.getLogsForTag("kk").stream().anyMatch(l -> l.msg.equals("充值界面关闭close")));
        assertTrue(screen.isFinishing());
        assertEquals("6", last("usercenter.paygame").get("amount"));
        TYAppService.usertyb = null; // an earlier test's balance doesn't count
        NetHandler.getpayaccount(null); // the coins were really taken
        Wait.until(() -> TYAppService.usertyb != null && TYAppService.usertyb.compareTo(new BigDecimal(4)) == 0);
    }
}
