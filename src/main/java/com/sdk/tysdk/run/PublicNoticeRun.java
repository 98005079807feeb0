/*
 * Fetches the public notice when run and, if it has content, passes it to TYRSDK to show as a
 * window message on the stored activity.
 */
package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.bean.GameAdbean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.tygrm.sdk.core.TYRSDK;

public class PublicNoticeRun implements Runnable {

  private Activity mActivity;

  public PublicNoticeRun(Activity activity) {
    this.mActivity = activity;
  }

  @Override
  public void run() {
    getPublicNotice();
  }

  /**
   * This is true for null or zero-length text, while a string of spaces counts as not empty.
   */
  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

  private void getPublicNotice() {
    NetHandler.getPublicNotice(new NewNetCallBack<GameAdbean>() {
      @Override
      public void onSuccess(GameAdbean bean) {
        // A null bean, empty ad content and failures all lead to no message.
        if (bean != null && !isEmpty(bean.getAdcontent())) {
          TYRSDK.getInstance().setWindowMsg(bean.getAdcontent(), mActivity, bean.getRoll_times());
        }
      }

      @Override
      public void onFail(OnetError error) {

      }

    });
  }
}
