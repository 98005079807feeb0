package com.sdk.tysdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Ty.dialog;
import static standin.Ty.last;
import static standin.Ty.text;
import static standin.Ty.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.TYWebViewJS;
import com.sdk.tysdk.utils.Config;
import com.sdk.tysdk.utils.Ry;

import java.math.BigDecimal;

import org.junit.After;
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

/** The TY pay screens as a game opens them through ITYApi.Pay (and the user centre's recharge). */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    private StandInServer server;
    private Activity game;
    private String user;
    private PaymentCallbackInfo paid;
    private PaymentErrorMsg failed;
    private ActivityController<TYActivity> controller;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.payOnWeb(false);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        Ty.init(game);
        user = "typay" + System.nanoTime() % 1000000;
        Ty.login(game, user, "secret1");
        Wait.until(() -> TYAppService.usertyb != null);
        Ty.settle(); // the login's balance loads answer now, before the test's own
    }

    @After
    public void tearDown() {
        Ty.settle();
    }

    /** ITYApi.Pay as the game calls it; returns the pay screen it opens. */
    private TYActivity pay(double money) {
        paid = null;
        failed = null;
        TYPayParam p = new TYPayParam();
        p.roleid = "r1";
        p.money = money;
        p.serverid = "s1";
        p.productname = "钻石";
        p.productdesc = "";
        p.attach = "cp" + System.nanoTime();
        TYFactory.getTYApi().Pay(game, p, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo info) {
                paid = info;
            }

            @Override
            public void paymentError(PaymentErrorMsg error) {
                failed = error;
            }
        });
        Wait.until(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent intent = shadowOf(game).getNextStartedActivity();
        controller = Robolectric.buildActivity(TYActivity.class, intent).setup();
        TYActivity screen = controller.get();
        Wait.until(() -> screen.findViewById(Ry.id.tysdkn_rg_pay_list_layout) == null
                || ((RadioGroup) screen.findViewById(Ry.id.tysdkn_rg_pay_list_layout)).getChildCount() > 0);
        return screen;
    }

    private static void payWith(TYActivity screen, String payway) {
        RadioGroup ways = screen.findViewById(Ry.id.tysdkn_rg_pay_list_layout);
        ((RadioButton) ways.findViewWithTag(payway)).setChecked(true);
        screen.findViewById(Ry.id.tysdkn_game_pay_pay).performClick();
    }

    /** Pays with TY coin, typing the pay password into the password prompt. */
    private static void payTyCoin(TYActivity screen, String password) {
        payWith(screen, "gamepay");
        Dialog prompt = dialog(Ry.id.tysdkn_passwordEdt);
        ((EditText) prompt.findViewById(Ry.id.tysdkn_passwordEdt)).setText(password);
        prompt.findViewById(Ry.id.tysdkn_dialog_open_density_free_tv).performClick();
    }

    private void waitBalance(String coins) {
        TYAppService.usertyb = null; // an earlier balance doesn't count
        NetHandler.getpayaccount(null);
        Wait.until(() -> TYAppService.usertyb != null && TYAppService.usertyb.compareTo(new BigDecimal(coins)) == 0);
    }

    @Test
    public void tyCoinPaymentFailsWithoutBalance_thenPaysAfterCreditAndTheBalanceDrops() {
        TYActivity screen = pay(6);
        assertEquals("钻石", text(screen, Ry.id.tysdkn_game_pay_name));
        payTyCoin(screen, "secret1");
        Wait.until(() -> failed != null);
        assertTrue(failed.msg, failed.msg.contains("天宇币余额不足"));
        assertNull(paid);
        assertTrue(screen.isFinishing());

        server.credit(user, "10");
        screen = pay(6);
        payTyCoin(screen, "secret1");
        Wait.until(() -> paid != null);
        assertEquals(6, paid.money, 0);
        assertNull(failed);
        assertTrue(screen.isFinishing());
        waitBalance("4");
    }

    @Test
    public void chosenCouponLowersTheAmountToPay_noneRestoresIt_andTheServerChargesTheSame() {
        final boolean[] took = {false};
        NetHandler.getCoupon(1, TYAppService.token, TYAppService.appid, new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String b) {
                took[0] = true;
            }

            @Override
            public void onFail(OnetError error) {
            }
        });
        Wait.until(() -> took[0]);
        server.credit(user, "25");
        TYActivity screen = pay(30);
        assertEquals("应付：30元", text(screen, Ry.id.tysdkn_game_pay_discount));

        choose(screen, 0);
        assertEquals("应付：25元", text(screen, Ry.id.tysdkn_game_pay_discount));
        choose(screen, -1);
        assertEquals("应付：30元", text(screen, Ry.id.tysdkn_game_pay_discount));
        choose(screen, 0);

        payTyCoin(screen, "secret1");
        Wait.until(() -> paid != null);
        assertEquals("1", last("usercenter.paygame").get("coupon_id"));
        assertEquals("25", last("usercenter.paygame").get("amount"));
        waitBalance("0");
    }

    /** Opens the coupon list and takes coupon {@code index}, or "none" for -1; back on the pay screen. */
    private static void choose(TYActivity screen, int index) {
        screen.findViewById(Ry.id.tysdkn_tv_game_pay_change_discount).performClick();
        Wait.until(() -> screen.findViewById(Ry.id.tysdkn_lv_choose_discount) != null
                && ((ListView) screen.findViewById(Ry.id.tysdkn_lv_choose_discount)).getCount() > 0);
        ListView list = screen.findViewById(Ry.id.tysdkn_lv_choose_discount);
        assertEquals(1, list.getCount()); // the 100-yuan coupon is not taken, so not offered
        if (index < 0) {
            screen.findViewById(Ry.id.tysdkn_ll_no_selection_discount).performClick();
        } else {
            list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        }
        Wait.until(() -> screen.findViewById(Ry.id.tysdkn_lv_choose_discount) == null);
    }

    @Test
    public void walletPaymentsHandOverAndStayUnpaid_noWeChatGivesNotInstalled() {
        TYActivity screen = pay(6);
        payWith(screen, "alipay");
        Wait.until(() -> failed != null);
        assertEquals("未安装支付宝支付组件", failed.msg); // the Alipay hand-over's answer
        assertEquals("alipay", last("usercenter.paygame").get("payway"));
        assertNull(paid);

        screen = pay(6);
        payWith(screen, "officialweixin");
        Wait.until(() -> failed != null);
        assertEquals(110, failed.code);
        assertEquals("微信没有安装", failed.msg);

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(game.getPackageManager()).installPackage(weChat);
        screen = pay(6);
        payWith(screen, "officialweixin");
        Wait.until(() -> failed != null);
        assertEquals("订单未支付", failed.msg);
        assertEquals("officialweixin", last("usercenter.paygame").get("payway"));
        assertTrue(last("usercenter.queryorder").get("order_no").startsWith("GAME"));
        assertNull(paid);
    }

    @Test
    public void wftPayWithAFractionalAmountFallsBackToTheWeChatOrder() {
        final Object[] got = {null};
        NetHandler.WFTpay(game, "r1", 6.5, "6.5", 0, "钻石", "", "", "s1", "cp", "officialweixin", 0, new NetCallBack() {
            public <T> void onInitSuccess(T t) { got[0] = t; }
            public <T> void onInitFail(T t) { got[0] = t; }
        }, false);
        Wait.until(() -> got[0] != null);
        assertEquals("微信没有安装", ((ErrorMsg) got[0]).msg); // the reply read as a WeChat order
    }

    @Test
    public void walletPayPageOpensInTheWebPayScreen_whichReportsCancelOnClosing_notSuccess() {
        TYActivity screen = pay(6);
        payWith(screen, "alipayh5");
        Wait.until(() -> screen.findViewById(Ry.id.webview) != null);
        WebView web = screen.findViewById(Ry.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(Config.TYY_BASE_URL + "/alipay/GAME")); // the order's page
        assertNull(failed);
        assertNull(paid);
        ((TYWebViewJS) shadowOf(web).getJavascriptInterface("Tyysdkapp")).closeWindow(); // the page closes
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertEquals("取消支付", failed.msg);
        assertNull(paid);
    }

    @Test
    public void backOnThePayScreenReportsCancel() {
        TYActivity screen = pay(6);
        screen.findViewById(Ry.id.tysdkn_game_pay_back).performClick();
        Wait.until(() -> screen.isFinishing());
        assertNull(failed);
        controller.pause().stop().destroy();
        assertEquals("取消支付", failed.msg);
        assertNull(paid);
    }

    @Test
    public void webPayWhenInitSaysSo_loadsThePayPageWithTheOrdersParameters_andClosingReportsToTheListener() {
        server.payOnWeb(true);
        try {
            Ty.init(game);
            TYActivity screen = pay(6);
            assertNull(screen.findViewById(Ry.id.tysdkn_game_pay_pay));
            WebView web = screen.findViewById(Ry.id.webview);
            assertEquals(TYAppService.sNewInitSdkBean.paygame + "?money=6.0&roleid=r1&serverid=s1&productname=%E9%92%BB%E7%9F%B3&attach=",
                    shadowOf(web).getLastLoadedUrl().replaceAll("attach=.*", "attach="));
            ((TYWebViewJS) shadowOf(web).getJavascriptInterface("Tyysdkapp")).closeWindow(); // the page closes
            assertTrue(screen.isFinishing());
            controller.pause().stop().destroy();
            assertEquals("取消支付", failed.msg);
            assertEquals(6, failed.money, 0);
            assertNull(paid);
        } finally {
            server.payOnWeb(false);
            Ty.init(game);
        }
    }

    @Test
    public void rechargeTyCoinCreatesTheOrderWhichStaysUnpaid() {
        TYFactory.getTYApi().showSDKMainView(game);
        Wait.until(() -> shadowOf(game).peekNextStartedActivity() != null);
        TYActivity centre = Robolectric.buildActivity(TYActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        GridView menu = centre.findViewById(Ry.id.mine_gridview_id);
        menu.performItemClick(null, 8, 8); // 充值
        Wait.until(() -> centre.findViewById(Ry.id.tysdkn_pay_tyb_bottom_pay) != null);
        int orders = server.requests("usercenter.paytianyugame").size();
        centre.findViewById(Ry.id.tysdkn_pay_tyb_bottom_pay).performClick();
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) centre.findViewById(Ry.id.tysdkn_pay_tyb_item_6_et)).setText("."); // the decimal field takes it
        ShadowToast.reset();
        centre.findViewById(Ry.id.tysdkn_pay_tyb_bottom_pay).performClick();
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        GridView amounts = centre.findViewById(Ry.id.tysdkn_pay_gridview);
        amounts.performItemClick(null, 1, 1); // 30
        assertEquals("30", text(centre, Ry.id.tysdkn_pay_tyb_item_6_et));
        centre.findViewById(Ry.id.tysdkn_pay_tyb_bottom_pay).performClick();
        toast("订单未支付");
        assertEquals(orders + 1, server.requests("usercenter.paytianyugame").size());
        assertEquals("30.0", last("usercenter.paytianyugame").get("amount"));
        assertEquals("alipay", last("usercenter.paytianyugame").get("payway"));
        assertFalse(centre.isFinishing());
        waitBalance("0");
    }
}
