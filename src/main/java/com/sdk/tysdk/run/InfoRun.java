/*
 * Uploads game information through NetHandler when run, from either a JSON object or a map, and
 * only logs the outcome. Each constructor sets one source and nulls the other, so one run makes a
 * single upload call. The callbacks only write debug logs under the InfoRun tag.
 */
package com.sdk.tysdk.run;

import android.app.Activity;
import android.util.Log;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InfoRun implements Runnable {

  private static final String TAG = "InfoRun";
  private Activity mActivity;
  private JSONObject info;
  private Map<String, Object> mMap;

  public InfoRun(Activity activity, HashMap<String, Object> map) {
    mActivity = activity;
    mMap = map;
    info = null;
  }

  public InfoRun(Activity activity, JSONObject info) {
    this.info = info;
    mActivity = activity;
    mMap = null;
  }

  @Override
  public void run() {
    // The two branches are checked separately, so if the source passed in was null, run does
    // nothing.
    if (info != null) {
      NetHandler.uploadGameInfo(info, new NewNetCallBack<String>() {
        @Override
        public void onSuccess(String s) {
          Log.d(TAG, "onSuccess() called with: gamePacke = [" + s + "]");
        }

        @Override
        public void onFail(OnetError error) {
          Log.d(TAG, "onFail() called with: error = [" + error.getMsg() + "]");
        }
      });
    }
    // This uses the same callback shape as above, but calls the map overload of uploadGameInfo.
    if (mMap != null) {
      NetHandler.uploadGameInfo(mMap, new NewNetCallBack<String>() {
        @Override
        public void onSuccess(String s) {
          Log.d(TAG, "onSuccess() called with: gamePacke = [" + s + "]");
        }

        @Override
        public void onFail(OnetError error) {
          Log.d(TAG, "onFail() called with: error = [" + error.getMsg() + "]");
        }
      });
    }
  }
}
