/*
 * Keeps three message flags, gift, coupon and system, in one lazily created shared instance.
 * setNewMsgData parses a JSON string and overwrites all three, each falling back to false when its
 * key is missing or cannot be read as a boolean. The set methods change one flag and return the
 * value just stored.
 */
package com.sdk.tysdk.bean;

import org.json.JSONObject;

public class NewMsgNotice {

    private static NewMsgNotice notice;
    private boolean isCouponMsg;
    private boolean isSystemMsg;
    private boolean isGiftMsg;
    private JSONObject jsonObject;

    public static NewMsgNotice getInstance() {
        if (notice == null) notice = new NewMsgNotice();
        return notice;
    }

    public void setNewMsgData(String msg) {
        try {
            jsonObject = new JSONObject(msg);
            isGiftMsg = jsonObject.optBoolean("gift", false);
            isCouponMsg = jsonObject.optBoolean("coupon", false);
            isSystemMsg = jsonObject.optBoolean("system", false);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public boolean setCouponMsg(boolean couponMsg) {
        this.isCouponMsg = couponMsg;
        return this.isCouponMsg;
    }

    public boolean setSystemMsg(boolean systemMsg) {
        this.isSystemMsg = systemMsg;
        return this.isSystemMsg;
    }

    public boolean setGiftMsg(boolean giftMsg) {
        this.isGiftMsg = giftMsg;
        return this.isGiftMsg;
    }


    public boolean isCouponMsg() {
        return isCouponMsg;
    }

    public boolean isGiftMsg() {
        return isGiftMsg;
    }

    public boolean isSystemMsg() {
        return isSystemMsg;
    }


}
