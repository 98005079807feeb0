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
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.MineIconInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.TYWebViewJS;
import com.sdk.tysdk.utils.Ry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Ty;
import standin.Wait;

/** The TY user centre (TYActivity and its screens) as the game opens it through ITYApi.showSDKMainView. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {

    private StandInServer server;
    private Activity game;
    private ActivityController<TYActivity> controller;
    private TYActivity centre;
    private String user;

    @Before
    public void setUp() {
        server = StandInServer.start();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        Ty.init(game);
        user = "tyc" + System.nanoTime() % 1000000;
        Ty.login(game, user, "secret1");
        TYFactory.getTYApi().showSDKMainView(game);
        controller = Robolectric.buildActivity(TYActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        centre = controller.get();
        Ty.settle(); // the login's and the Mine screen's loads answer now, not in the middle of a test
    }

    @After
    public void tearDown() {
        Ty.settle();
    }

    private Fragment top() {
        Wait.until(() -> true);
        return centre.getSupportFragmentManager().findFragmentById(Ry.id.tysdkn_frame_contain);
    }

    /** Opens a screen by its TYFactory key, as the centre's menus do; returns its view. */
    private View open(String key, String param) {
        centre.OnJump(TYFactory.getFragment(centre, key, param, centre), key, "");
        assertEquals(key, top().getTag());
        return top().getView();
    }

    /** The alert text of the Mine screen's entry {@code i} ("未绑定", the phone, "已认证"...). */
    private String mineAlert(int i) {
        GridView grid = centre.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).getView().findViewById(Ry.id.mine_gridview_id);
        return text(grid.getAdapter().getView(i, null, grid), Ry.id.text_alert_name_id);
    }

    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    @Test
    public void centreOpensOnMineWithTheUsersDataAndEachEntryOpensItsScreen() throws Exception {
        View mine = top().getView();
        assertTrue(top() instanceof MineFragment);
        Wait.until(() -> text(mine, Ry.id.tysdkn_tv_mine_user_name).equals(user)
                && text(mine, Ry.id.tysdkn_tv_mine_my_yubi).equals("0"));
        GridView grid = mine.findViewById(Ry.id.mine_gridview_id);
        View newsRed = grid.getAdapter().getView(2, null, grid).findViewById(Ry.id.tysdkn_img_my_message_id);
        assertEquals(View.VISIBLE, newsRed.getVisibility()); // the welcome message is unread
        for (int i = 0; i < grid.getCount(); i++) {
            grid.performItemClick(null, i, i);
            assertEquals(((MineIconInfo) grid.getAdapter().getItem(i)).getUrl(), top().getTag());
            centre.OnBack();
            assertTrue(top() instanceof MineFragment);
            if (i == 2) { // seen in the news list
                newsRed = grid.getAdapter().getView(2, null, grid).findViewById(Ry.id.tysdkn_img_my_message_id);
                assertEquals(View.INVISIBLE, newsRed.getVisibility());
            }
        }
        // the avatar: pick an image, upload it, set it
        mine.findViewById(Ry.id.tysdkn_user_img).performClick();
        Intent pick = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File img = File.createTempFile("avatar", ".png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        shadowOf(centre).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        toast("头像修改成功");
        assertTrue(last("usercenter.editprofile").get("avatar").contains("/upload/"));
        centre.OnBack();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void recreatedByAndroidTheCentreComesBackOnItsFirstScreen() {
        open(ChangePasswordFragment.TAG, null);
        centre = controller.recreate().get(); // a night-mode switch, a restored process
        assertTrue(top() instanceof MineFragment);
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        View v = open(ChangePasswordFragment.TAG, null);
        type(v, Ry.id.tysdkn_et_old_password, "wrong");
        type(v, Ry.id.tysdkn_et_new_password, "secret2");
        type(v, Ry.id.tysdkn_et_confirm_password, "secret2");
        v.findViewById(Ry.id.tysdkn_btn_change_password).performClick();
        toast("原密码错误");
        type(v, Ry.id.tysdkn_et_old_password, "secret1");
        v.findViewById(Ry.id.tysdkn_btn_change_password).performClick();
        toast("修改成功！");
        final TYUserInfo[] in = {null};
        NetHandler.dologin(game, user, "secret2", new NewNetCallBack<TYUserInfo>() {
            @Override
            public void onSuccess(TYUserInfo info) {
                in[0] = info;
            }

            @Override
            public void onFail(OnetError error) {
            }
        });
        Wait.until(() -> in[0] != null);
    }

    @Test
    public void passwordFreePayOnAndOff() {
        GridView grid = top().getView().findViewById(Ry.id.mine_gridview_id);
        grid.performItemClick(null, 1, 1);
        View v = top().getView();
        assertTrue(top() instanceof PasswordManageFragment);
        v.findViewById(Ry.id.tysdkn_select_pay_rl).performClick();
        Dialog d = dialog(Ry.id.tysdkn_passwordEdt);
        ((EditText) d.findViewById(Ry.id.tysdkn_passwordEdt)).setText("secret1");
        d.findViewById(Ry.id.tysdkn_dialog_open_density_free_tv).performClick();
        toast("免密支付已开启");
        assertEquals(1, TYAppService.pay_pwd_free);
        v.findViewById(Ry.id.tysdkn_select_pay_rl).performClick();
        toast("免密支付已关闭");
        assertEquals("0", last("user.setPayPasswordFree").get("free"));
        assertEquals(0, TYAppService.pay_pwd_free);
    }

    @Test
    public void newsListReadAndDelete() {
        View v = open(NewsFragment.TAG, null);
        ListView list = v.findViewById(Ry.id.tysdkn_lv_news);
        Wait.until(() -> list.getAdapter().getCount() == 1);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, item.findViewById(Ry.id.tysdkn_iv_news_red).getVisibility());
        int settings = server.requests("usercenter.messagesetting").size();
        item.findViewById(Ry.id.tysdkn_rl_news).performClick();
        View info = top().getView();
        assertEquals(text(item, Ry.id.tysdkn_tv_item_news_title), text(info, Ry.id.tysdkn_tv_news_title));
        assertTrue(text(info, Ry.id.tysdkn_tv_news_content).contains(user));
        Wait.until(() -> server.requests("usercenter.messagesetting").size() > settings);
        assertEquals("read", last("usercenter.messagesetting").get("actiontype"));
        info.findViewById(Ry.id.tysdkn_news_info_back).performClick();
        assertTrue(top() instanceof NewsFragment);
        item = list.getAdapter().getView(0, null, list);
        assertEquals(View.INVISIBLE, item.findViewById(Ry.id.tysdkn_iv_news_red).getVisibility());
        final boolean[] told = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        item.findViewById(Ry.id.tysdkn_rl_news).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> v.findViewById(Ry.id.tysdkn_ll_nothing).getVisibility() == View.VISIBLE);
        assertEquals("deleted", last("usercenter.messagesetting").get("actiontype"));
        assertTrue(told[0]); // the list view is told that its last row went
    }

    @Test
    public void addASubAccountAndMakeItTheCurrentOne() {
        View v = open(AddIDFragment.TAG, null);
        ViewGroup rows = v.findViewById(Ry.id.tysdkn_add_id_rl);
        assertEquals(1, rows.getChildCount());
        assertEquals("当前", text(rows.getChildAt(0), Ry.id.tysdkn_id_current));
        v.findViewById(Ry.id.tysdkn_add_id_add).performClick();
        Dialog d = dialog(Ry.id.tysdkn_dialog_add_id_new_name);
        ((EditText) d.findViewById(Ry.id.tysdkn_dialog_add_id_new_name)).setText("二号");
        d.findViewById(Ry.id.tysdkn_dialog_id_sure).performClick();
        Wait.until(() -> rows.getChildCount() == 2);
        assertFalse(d.isShowing());
        assertEquals("二号", text(rows.getChildAt(1), Ry.id.tysdkn_id_nick));
        rows.getChildAt(1).findViewById(Ry.id.tysdkn_id_current).performClick();
        Wait.until(() -> text(rows.getChildAt(1), Ry.id.tysdkn_id_current).equals("当前"));
        assertEquals(TYAppService.small_mem_id, last("user.changesubaccount").get("cp_id"));
        assertEquals("切换", text(rows.getChildAt(0), Ry.id.tysdkn_id_current));
    }

    @Test
    public void bindAPhoneWithTheSmsCodeAndSubmitTheRealName() {
        Wait.until(() -> mineAlert(4).equals("未绑定") && mineAlert(5).equals("未认证"));
        View v = open(BindPhoneFragment.TAG, null);
        String phone = "139" + (System.nanoTime() % 100000000 + 100000000L) % 100000000;
        type(v, Ry.id.tysdkn_et_phone_number, phone);
        v.findViewById(Ry.id.tysdkn_btn_get_code).performClick();
        toast("验证码已发送");
        type(v, Ry.id.tysdkn_et_code, "000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        int binds = server.requests("user.bindmobile").size();
        v.findViewById(Ry.id.tysdkn_btn_bind_phone).performClick();
        Wait.until(() -> server.requests("user.bindmobile").size() > binds && !"验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top() instanceof BindPhoneFragment); // a wrong code keeps the screen with the server's msg
        type(v, Ry.id.tysdkn_et_code, server.smsCode(phone));
        v.findViewById(Ry.id.tysdkn_btn_bind_phone).performClick();
        toast("绑定成功");
        assertEquals(phone, TYAppService.tyuserinfo.getPhone());
        assertTrue(top() instanceof MineFragment);
        Wait.until(() -> mineAlert(4).equals(phone)); // the Mine screen shows the new phone

        v = open(RealNameFragment.TAG, null);
        type(v, Ry.id.tysdkn_et_real_name, "张三");
        type(v, Ry.id.tysdkn_et_id_card, "12345");
        v.findViewById(Ry.id.tysdkn_btn_bind_real_name).performClick();
        toast("请填写正确的姓名和身份证号");
        type(v, Ry.id.tysdkn_et_id_card, "11010119900307123X");
        v.findViewById(Ry.id.tysdkn_btn_bind_real_name).performClick();
        toast("认证成功");
        assertEquals("11010119900307123X", last("usercenter.editprofile").get("identity"));
        assertTrue(top() instanceof MineFragment);
        Wait.until(() -> mineAlert(5).equals("已认证"));
        assertEquals("张三", TYFactory.getTYApi().getRealNameInfo().getRealName());
    }

    @Test
    public void accountTradesOtherMenuWebPagesAndImageBrowser() throws Exception {
        String role = "角色" + System.nanoTime() + " ";
        server.sellRole(role + "战士", "80级", "50");
        server.sellRole(role + "法师", "90级", "300");
        View v = open(AccountTradeFra.TAG, null);
        ListView deals = v.findViewById(Ry.id.tysdkn_list_account_trade);
        Ty.settle();
        assertEquals(Arrays.asList(role + "法师 90级 ¥300", role + "战士 80级 ¥50"), rows(deals, role)); // the newest first
        v.findViewById(Ry.id.tysdkn_tv_type_low).performClick();
        Ty.settle();
        assertEquals("low", last("trade.roledeallist").get("sort"));
        assertEquals(Arrays.asList(role + "战士 80级 ¥50", role + "法师 90级 ¥300"), rows(deals, role));
        centre.OnBack();

        v = open(OtherFragment.TAG, null);
        GridView grid = v.findViewById(Ry.id.tysdkn_gv_other_menu);
        assertEquals(3, grid.getCount());
        View[] cells = new View[3];
        for (int i = 0; i < 3; i++) {
            cells[i] = grid.getAdapter().getView(i, null, grid);
        }
        cells[0].findViewById(Ry.id.tysdkn_ll_other_item).performClick();
        assertEquals(View.INVISIBLE, cells[0].findViewById(Ry.id.tysdkn_img_other_news).getVisibility());
        assertEquals(View.VISIBLE, cells[2].findViewById(Ry.id.tysdkn_img_other_news).getVisibility());
        WebViewFragment web = (WebViewFragment) top();
        assertEquals("游戏圈", text(web.getView(), Ry.id.tysdk_center_user_views_title));
        WebView wv = web.getView().findViewById(Ry.id.webview);
        assertTrue(shadowOf(wv).getLastLoadedUrl().endsWith("/web/0"));
        assertEquals(TYAppService.token, shadowOf(wv).getLastAdditionalHttpHeaders().get("token"));
        // a link to another host loads without the token and the JS bridge; a link back has both again
        String page = shadowOf(wv).getLastLoadedUrl();
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://elsewhere.example/a");
        assertFalse(wv.getSettings().getUserAgentString().contains(TYAppService.token));
        assertNull(shadowOf(wv).getJavascriptInterface("Tyysdkapp"));
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, page);
        assertTrue(wv.getSettings().getUserAgentString().endsWith("token=" + TYAppService.token));
        // the page picks a file
        final Uri[][] got = {null};
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, (ValueCallback<Uri[]>) uris -> got[0] = uris, new ImageChooser());
        Intent chooser = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals("image/*", chooser.getType());
        Uri picked = Uri.parse("content://files/1");
        shadowOf(centre).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, got[0][0]);
        // the page closes itself through the JS bridge
        ((TYWebViewJS) shadowOf(wv).getJavascriptInterface("Tyysdkapp")).closeWindow();
        assertTrue(top() instanceof OtherFragment);
        centre.OnBack();

        v = open(ImgeBrowseFragment.TAG, "{\"imags\":[\"http://127.0.0.1:1/a.png\",\"http://127.0.0.1:1/b.png\",\"http://127.0.0.1:1/c.png\"],\"position\":1}");
        assertEquals("2/3", text(v, Ry.id.tysdkn_imgs_tv));
        ViewPager pager = v.findViewById(Ry.id.tysdkn_imgs_vp);
        pager.setCurrentItem(2);
        assertEquals("3/3", text(v, Ry.id.tysdkn_imgs_tv));
    }

    /** The account trade rows whose title starts with {@code prefix}, as "title content price", in the list's order. */
    private static List<String> rows(ListView list, String prefix) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, Ry.id.tysdkn_tv_trade_title).startsWith(prefix)) {
                rows.add(text(row, Ry.id.tysdkn_tv_trade_title) + " " + text(row, Ry.id.tysdkn_tv_trade_desc) + " "
                        + text(row, Ry.id.tysdkn_tv_price));
            }
        }
        return rows;
    }

    private static final class ImageChooser extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }
}
