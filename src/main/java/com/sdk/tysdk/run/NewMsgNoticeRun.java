/*
 * Polls for new-message flags and reflects them in the floating window. A non-empty JSON reply is
 * stored in the NewMsgNotice singleton and a news list request is fired. Then either one tip is
 * shown, chosen by a fixed priority, or the tip is hidden. A failed request or a reply that is not
 * valid JSON changes nothing.
 */
package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.bean.NewMsgNotice;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.ui.FloatWindowView;
import com.sdk.tysdk.ui.TYAppService;

import org.json.JSONObject;

public class NewMsgNoticeRun implements Runnable {

  private Activity mActivity;

  public NewMsgNoticeRun(Activity activity) {
    this.mActivity = activity;
    
  }

  @Override
  public void run() {
    getNewMsgNotice();
  }

  /**
   * True for null or zero-length text.
   */
  public static boolean isEmpty(CharSequence chars) {
    return chars == null || chars.length() == 0;
  }

  private void getNewMsgNotice() {
    NetHandler.getNewMsgNotice(new NewNetCallBack<String>() {
      @Override
      public void onSuccess(String result) {
        if (result == null || isEmpty(result)) {
          return;
        }
        try {
          JSONObject content = new JSONObject(result);
          // Set as soon as the reply parses, whatever the flags hold; each missing flag reads as
          // false.
          TYAppService.isShowGiftRed = true;
          boolean isCoupon = content.optBoolean("coupon", false);
          boolean isGift = content.optBoolean("gift", false);
          boolean isSystem = content.optBoolean("system", false);
          boolean isRedPacket = content.optBoolean("redpacket", false);

          NetHandler.getNewsList(TYAppService.token, 3, 1, null);

          NewMsgNotice.getInstance().setNewMsgData(result);
          // Priority is red packet, coupon, gift, then system, so {"coupon":true,"gift":true}
          // shows only the coupon tip. When no flag is true the tip is hidden and hasnewnotice is
          // left as it was.
          if (isRedPacket) {
            FloatWindowView.getInstance(mActivity).showNewMsgTip("有红包可领");
            TYAppService.hasnewnotice = true;
          } else {
            if (isCoupon) {
              FloatWindowView.getInstance(mActivity).showNewMsgTip("有券可领");
              TYAppService.hasnewnotice = true;
            } else {
              if (isGift) {
                FloatWindowView.getInstance(mActivity).showNewMsgTip("有礼包可领");
                TYAppService.hasnewnotice = true;
              } else {
                if (isSystem) {
                  FloatWindowView.getInstance(mActivity).showNewMsgTip("有新消息");
                  TYAppService.hasnewnotice = true;
                } else {
                  FloatWindowView.getInstance(mActivity).hideNewMsgTip();
                }
              }
            }
          }

        } catch (Exception e) {

        }
      }

      @Override
      public void onFail(OnetError error) {

      }
    });
  }
}
