/*
 * Builds SDK screens on demand. getFragment compares a string key against each fragment class's
 * TAG and creates the matching NewBaseF, passing the jump listener and, for some screens, data
 * parsed from the JSON in actionParam. An unmatched key, a missing required parameter or any
 * exception during creation yields null, so callers must check the result. getTYApi returns the
 * shared TYSDKManager instance.
 */
package com.sdk.tysdk;

import android.text.TextUtils;

import com.sdk.tysdk.bean.ImageBrowseParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.TYWebParam;
import com.sdk.tysdk.fragment.AccountTradeFra;
import com.sdk.tysdk.fragment.AddIDFragment;
import com.sdk.tysdk.fragment.BindPhoneFragment;
import com.sdk.tysdk.fragment.ChangePasswordFragment;
import com.sdk.tysdk.fragment.ChooseDiscountFragment;
import com.sdk.tysdk.fragment.CurrentGameFragment;
import com.sdk.tysdk.fragment.GamePayFragment;
import com.sdk.tysdk.fragment.GiftCenterFra;
import com.sdk.tysdk.fragment.ImgeBrowseFragment;
import com.sdk.tysdk.fragment.MineFragment;
import com.sdk.tysdk.fragment.NewBaseF;
import com.sdk.tysdk.fragment.NewsFragment;
import com.sdk.tysdk.fragment.OtherFragment;
import com.sdk.tysdk.fragment.PayTyFragment;
import com.sdk.tysdk.fragment.RealNameFragment;
import com.sdk.tysdk.fragment.RechargeDiscountFra;
import com.sdk.tysdk.fragment.WebViewFragment;
import com.sdk.tysdk.interfaces.ITYApi;
import com.sdk.tysdk.interfaces.MineFragActionListener;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.JsonUtil;
import com.tygrm.sdk.TYRL;

public class TYFactory {

    /**
     * Every call returns the same singleton from TYSDKManager.getInstance().
     */
    public static ITYApi getTYApi() {
        return TYSDKManager.getInstance();
    }

    /**
     * newF stays null unless a branch assigns it. A null fragKey throws on equals, and the catch
     * below turns that into a null result too.
     */
    public static NewBaseF getFragment(MineFragActionListener mineFragActionListener, String fragKey, String actionParam, OnFragJumpListener onFragJumpListener) {
        NewBaseF newF = null;
        try {
            if (fragKey.equals(AccountTradeFra.TAG)) {
                //账号交易
                TYRL.e("4.0创建" + AccountTradeFra.TAG);
                newF = AccountTradeFra.newInstance(onFragJumpListener);
            } else if (fragKey.equals(AddIDFragment.TAG)) {
                TYRL.e("4.0创建" + AddIDFragment.TAG);
                newF = AddIDFragment.newInstance(onFragJumpListener);
            } else if (fragKey.equals(BindPhoneFragment.TAG)) {
                TYRL.e("4.0创建" + BindPhoneFragment.TAG);
                newF = BindPhoneFragment.newInstance(onFragJumpListener);
            } else if (fragKey.equals(ChangePasswordFragment.TAG)) {
                TYRL.e("4.0创建" + ChangePasswordFragment.TAG);
                newF = ChangePasswordFragment.newInstance(onFragJumpListener);
            } else if (fragKey.equals(ChooseDiscountFragment.TAG)) {
                TYRL.e("4.0创建" + ChooseDiscountFragment.TAG);
                // The discount chooser receives actionParam as a raw string and is skipped when it
                // is null.
                if (actionParam != null) {
                    newF = ChooseDiscountFragment.newInstance(actionParam, onFragJumpListener);
                }
            } else if (fragKey.equals(CurrentGameFragment.TAG)) {
                TYRL.e("4.0创建" + CurrentGameFragment.TAG);
                newF = CurrentGameFragment.newInstance(onFragJumpListener, actionParam);
            } else if (fragKey.equals(GamePayFragment.TAG)) {
                TYRL.e("4.0创建" + GamePayFragment.TAG);

                // The game payment screen requires a non-empty actionParam, which is parsed into a
                // TYPayParam.
                if (TextUtils.isEmpty(actionParam)) {
                    return null;
                }
                TYPayParam payParam = JsonUtil.parseJsonToBean(actionParam, TYPayParam.class);
                newF = GamePayFragment.newInstance(payParam, onFragJumpListener);
            } else if (fragKey.equals(GiftCenterFra.TAG)) {
                TYRL.e("4.0创建" + GiftCenterFra.TAG);
                newF = GiftCenterFra.newInstance(onFragJumpListener);
            } else if (fragKey.equals(ImgeBrowseFragment.TAG)) {
                TYRL.e("4.0创建" + ImgeBrowseFragment.TAG);
                // actionParam is parsed into an ImageBrowseParam whose image list and start
                // position pick what the browser shows first.
                ImageBrowseParam param = JsonUtil.parseJsonToBean(actionParam, ImageBrowseParam.class);
                newF = ImgeBrowseFragment.newInstance(param.imags, param.position, onFragJumpListener);
            } else if (fragKey.equals(MineFragment.TAG)) {
                TYRL.e("4.0创建" + MineFragment.TAG);
                // Only the MineFragment branch uses mineFragActionListener; every other screen
                // receives just the jump listener.
                newF = MineFragment.newInstance(mineFragActionListener, onFragJumpListener);
            } else if (fragKey.equals(NewsFragment.TAG)) {
                TYRL.e("4.0创建" + NewsFragment.TAG);
                newF = NewsFragment.newInstance(onFragJumpListener);
            } else if (fragKey.equals(OtherFragment.TAG)) {
                TYRL.e("4.0创建" + OtherFragment.TAG);
                newF = OtherFragment.newInstance(onFragJumpListener);
            } else if (fragKey.equals(PayTyFragment.TAG)) {
                TYRL.e("4.0创建" + PayTyFragment.TAG);
                newF = PayTyFragment.newInstance(onFragJumpListener);
            } else if (fragKey.equals(RealNameFragment.TAG)) {
                TYRL.e("4.0创建" + RealNameFragment.TAG);
                newF = RealNameFragment.newInstance(onFragJumpListener);
            } else if (fragKey.equals(RechargeDiscountFra.TAG)) {
                TYRL.e("4.0创建" + RechargeDiscountFra.TAG);
                // This screen is built through its constructor instead of a newInstance factory.
                newF = new RechargeDiscountFra(onFragJumpListener);
            } else if (fragKey.equals(WebViewFragment.TAG)) {
                TYRL.e("4.0创建" + WebViewFragment.TAG + "，" + actionParam);
                // actionParam is first read as a payment request. If that gives null or an empty
                // TYPayParam, it is reread as a TYWebParam and a plain page opens with its url and
                // title. Otherwise the payment page opens at sNewInitSdkBean.paygame with the
                // title "支付". That happens only if the init data exists, paygame is non-empty and
                // payCanWeb() holds; failing that, newF stays null.
                TYPayParam payParam = JsonUtil.parseJsonToBean(actionParam, TYPayParam.class);
                if (payParam == null || payParam.isEmpty()) {
                    TYWebParam param = JsonUtil.parseJsonToBean(actionParam, TYWebParam.class);
                    newF = WebViewFragment.newInstance(param.url, param.title, onFragJumpListener);
                } else if (TYAppService.sNewInitSdkBean != null && !TextUtils.isEmpty(TYAppService.sNewInitSdkBean.paygame) && TYAppService.sNewInitSdkBean.payCanWeb()) {
                    //网页支付
                    newF = WebViewFragment.newInstance(TYAppService.sNewInitSdkBean.paygame, "支付", payParam, onFragJumpListener);
                }
            }
        } catch (Exception e) {
            // Only actionParam is logged, not the exception itself.
            TYRL.e("创建frag出错，actionparam" + actionParam);
        }

        return newF;
    }

}
