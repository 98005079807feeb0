package com.sdk.tysdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.Ty.last;
import static standin.Ty.text;
import static standin.Ty.toast;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.MineIconInfo;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.utils.Ry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.Ty;
import standin.Wait;

/** Issue 7 job 7: the gift centre and the welfare centre's tabs, opened from the user centre as the user does. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    private StandInServer server;
    private Activity game;

    @Before
    public void setUp() {
        server = StandInServer.start();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        Ty.init(game);
        Ty.login(game, "tygift" + System.nanoTime() % 1000000, "secret1");
    }

    @After
    public void tearDown() {
        Ty.settle();
    }

    /** The user centre as ITYApi opens it, then the entry of that name. */
    private TYActivity open(String entry) {
        TYActivity.newInstance(game);
        TYActivity centre = Robolectric.buildActivity(TYActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        GridView grid = centre.findViewById(Ry.id.mine_gridview_id);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((MineIconInfo) grid.getItemAtPosition(i)).getFeatureName().equals(entry)) {
                grid.performItemClick(null, i, i);
            }
        }
        return centre;
    }

    private static View row(Activity a, int listId, int i) {
        Wait.until(() -> a.findViewById(listId) != null && ((ListView) a.findViewById(listId)).getCount() > i);
        ListView lv = a.findViewById(listId);
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void giftCentre_takeAGiftShowsItsCode_myGiftsHoldIt_aStaleTakeShowsTheServersMsg() {
        TYActivity centre = open("礼包中心");
        View gift = row(centre, Ry.id.tysdkn_new_gift_lv, 0);
        assertEquals("新手礼包", text(gift, Ry.id.tysdkn_tv_gift_name));
        assertEquals("金币x1000", text(gift, Ry.id.tysdkn_tv_gift_desc));
        assertEquals("领取", text(gift, Ry.id.tysdkn_tv_obtain));
        TYActivity other = open("礼包中心");
        View stale = row(other, Ry.id.tysdkn_new_gift_lv, 0);

        gift.findViewById(Ry.id.tysdkn_tv_obtain).performClick();
        toast("领取成功");
        String code = text(row(centre, Ry.id.tysdkn_new_gift_lv, 0), Ry.id.tysdkn_tv_obtain);
        assertFalse(code.isEmpty() || code.equals("领取"));
        row(centre, Ry.id.tysdkn_new_gift_lv, 0).findViewById(Ry.id.tysdkn_tv_obtain).performClick();
        ClipboardManager cm = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());

        centre.findViewById(Ry.id.tysdkn_bt_gift_center).performClick();
        ListView lv = centre.findViewById(Ry.id.tysdkn_new_gift_lv);
        Wait.until(() -> lv.getAdapter().getCount() == 1);
        assertEquals("我的礼包", text(centre, Ry.id.tysdkn_new_gift_gift_tv));
        assertEquals(code, text(row(centre, Ry.id.tysdkn_new_gift_lv, 0), Ry.id.tysdkn_tv_obtain));

        stale.findViewById(Ry.id.tysdkn_tv_obtain).performClick();
        toast("已领取过该礼包");
        assertEquals("领取", text(row(other, Ry.id.tysdkn_new_gift_lv, 0), Ry.id.tysdkn_tv_obtain));
    }

    @Test
    public void welfareTabs_giftsActivitiesAndCoupons_aCouponIsTaken() {
        int promotions = server.requests("usercenter.get_promotion").size();
        TYActivity centre = open("福利中心");
        assertEquals("新手礼包", text(row(centre, Ry.id.tysdkn_new_gift_lv, 0), Ry.id.tysdkn_tv_gift_name));
        TextView giftTab = centre.findViewById(Ry.id.tysdkn_welfare_gift_tv);
        assertEquals(Color.parseColor("#30B8FF"), giftTab.getCurrentTextColor());

        centre.findViewById(Ry.id.tysdkn_welfare_action_tv).performClick();
        assertEquals(1, ((ViewPager) centre.findViewById(Ry.id.tysdkn_welfare_center_vp)).getCurrentItem());
        View action = row(centre, Ry.id.tysdkn_action_lv, 0);
        assertEquals("领取满30减5代金券", text(action, Ry.id.tysdkn_action_item_title_tv));
        assertEquals("可领取", text(action, Ry.id.tysdkn_action_status_tv));
        action.findViewById(Ry.id.tysdkn_action_item_ll).performClick();
        Wait.until(() -> centre.getSupportFragmentManager().findFragmentByTag(WebViewFragment.TAG) != null
                && centre.findViewById(Ry.id.webview) != null);
        String url = shadowOf((WebView) centre.findViewById(Ry.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/welfare/1"));

        // back to the user centre, then the coupons tab, as TYFactory opens it for the RechargeDiscountFra key
        centre.OnBack();
        centre.OnBack();
        Wait.until(() -> centre.findViewById(Ry.id.tysdkn_welfare_center_vp) == null);
        assertNull(centre.getSupportFragmentManager().findFragmentById(Ry.id.tysdkn_welfare_center_vp)); // its tabs went too
        centre.OnJump(TYFactory.getFragment(centre, CurrentGameFragment.TAG, RechargeDiscountFra.TAG, centre),
                CurrentGameFragment.TAG, "");
        Wait.until(() -> centre.findViewById(Ry.id.tysdkn_lv_discount) != null);
        assertEquals(2, ((ViewPager) centre.findViewById(Ry.id.tysdkn_welfare_center_vp)).getCurrentItem());
        View coupon = row(centre, Ry.id.tysdkn_lv_discount, 0);
        assertEquals("满30减5", text(coupon, Ry.id.tysdkn_tv_discount_name));
        assertEquals("满30元可用", text(coupon, Ry.id.tysdkn_tv_discount_condition));
        assertEquals("领取", text(coupon, Ry.id.tysdkn_tv_use_coupon));
        coupon.findViewById(Ry.id.tysdkn_tv_use_coupon).performClick();
        toast("领取成功");
        assertEquals("已领取", text(row(centre, Ry.id.tysdkn_lv_discount, 0), Ry.id.tysdkn_tv_use_coupon));
        assertEquals("1", last("usercenter.getcoupon").get("coupon_id"));
        assertTrue(server.requests("usercenter.get_promotion").size() > promotions);
    }
}
