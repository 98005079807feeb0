/*
 * Holds a large set of configuration values: game info, update flags and text, item, popup and
 * carousel lists, payment settings, real-name flags and tip strings. Most fields are public and
 * read directly. The fields paywebview, agreement_popup, hover_button and hover_button_text are
 * private and reached only through methods. Helper methods turn raw ints into booleans, guard one
 * list against null, and build a payment url from payurl plus three query parameters.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewInitSdkBean implements Serializable {
    public GameNewInfo gameinfo;//游戏信息
    public int update; // 1是要强制更新
    public int forceUpdate; // 0是非强制更新
    public String updateContent;
    public String tyyappdownloadurl; // 下载地址
    public String paygame;
    public String paytianyubi;
    public String jifenjieshao;//参与游戏即可获得积分，可直接兑换App Store/Google Play充值码"//String	积分文案
    public String vipjieshao;//金牌会员是成就荣耀的象征，除了享有基础会员的权益外，你还将获得VIP7-VIP12的24项专属权益VIP0-VIP6//String	金牌会员文案
    public List<MainItemBean> mainitem; // 平台主帅
    public List<MainItemBean> otheritem; // 其他
    public List<NewMainItemBean> new_main_item; // 游戏专区
    public String getpassword; // 请不要将你的账号密码，Ǭ付密码提供给他人//String
    public String getpaypassword;
    public String nowechat_text;//String	微信支付因故停止,改用支付宝支付//String
    public String noalipay_text;//String	支付宝支付因故停止,改用微信支付//String
    public int hasidcard;//int	是否进行实名认证
    public int idcardcanskip;//int	是否可以跳过实名认证
    public List<GameAdbean> popup; // 弹窗
    public List<IndexconfigBean> backconfig;//list	积分商城轮播图//List<IndexconfigBean>
    public List<IndexconfigBean> indexconfig;//list	首页轮播图//List<IndexconfigBean>
    public int real_type;//首页图标右上角红点
    public String reginfo;
    public int one_key_reg;
    public List<RealTypeBean> real_types;
    public String payurl;//String	支付网址
    private int paywebview;// 0小额度网页　1大额度网页
    public int float_shake_time;
    public String tips_phone_unbind;
    public String tips_currency;
    public String tips_currency_use;
    public String tips_integral;
    public String password_tips; // 密码是

    public String getHover_button() {
        return hover_button;
    }

    public void setHover_button(String hover_button) {
        this.hover_button = hover_button;
    }

    public String getHover_button_text() {
        return hover_button_text;
    }

    public void setHover_button_text(String hover_button_text) {
        this.hover_button_text = hover_button_text;
    }

    public AgreementPopup getAgreement_popup() {
        return agreement_popup;
    }

    public void setAgreement_popup(AgreementPopup agreement_popup) {
        this.agreement_popup = agreement_popup;
    }


    private AgreementPopup agreement_popup;
    private String hover_button;
    private String hover_button_text;


    public String getPassword_tips() {
        return password_tips;
    }

    public void setPassword_tips(String password_tips) {
        this.password_tips = password_tips;
    }

    /**
     * Nullable like the other lists; only new_main_item has a null-safe getter.
     */
    public List<ADListBean> adlist;

    /**
     * Only an exact 1 counts, so update values 0, 2 or -1 all return false; forceUpdate is not
     * read here.
     */
    public boolean needUpdata() {
        return update == 1;
    }

    /**
     * 是不是要进行实名认证
     */
    public boolean needSM() {
        // Uses the same exact-1 test on hasidcard and does not read idcardcanskip, so a caller
        // that allows skipping must check that field separately.
        return hasidcard == 1;
    }

    public String realname; // 用户填写时，值为实名信息，用户变更 提交时，必须带上这个字段


    public GameNewInfo getGameinfo() {
        return gameinfo;
    }

    public List<NewMainItemBean> getNew_main_item() {
        // On null it returns a fresh empty list, so callers can iterate without a check, but
        // adding to that list does not store it in the bean.
        return new_main_item == null ? new ArrayList<>() : new_main_item;
    }

    public String getPayUrl(String ordernumber, String payamount, String officialweixinconfig) {
        // Appends each part as given, with no encoding, and a null payurl or argument becomes the
        // text null. Example: payurl P, order A1, amount 6 and config x give
        // P?order_no=A1&payamount=6&officialweixinconfig=x.
        StringBuilder sb = new StringBuilder().append(payurl);
        sb.append("?order_no=").append(ordernumber);// 这其实是个订单号
        sb.append("&payamount=").append(payamount);//需要付款的金额
        sb.append("&officialweixinconfig=").append(officialweixinconfig);// spay_small//String	官方微信维护参数:
        return sb.toString();
    }

    /**
     * True only for exactly 1; paywebview has no setter here, so it stays 0 and this returns false
     * unless the field is written directly.
     */
    public boolean payCanWeb() {
        return 1 == paywebview;
    }

    /**
     * Shared element type of both the backconfig and indexconfig lists.
     */
    public static class IndexconfigBean implements Serializable {

        public String imgurl;//String	图片
        public String title;//String	标题
        public String httpurl;//String	跳转地址
    }

    /**
     * 协议弹窗
     */
    public static class AgreementPopup implements Serializable {

        private String title; //String	标题
        private String content; //String	文本内容

        public String getTitle() {
            // Appending an empty string turns a null title into the text null, so this never
            // returns null but can return that literal word.
            return title + "";
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            // Same pattern as getTitle, so a null content comes back as the text null.
            return content + "";
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
