/*
 * Wraps the SDK's server calls as static methods. Each method fills a HashMap of request fields,
 * mostly from shared static state in TYAppService, TRCore and DataSafeUtil, and sends it with
 * HttpUtils.onNetAcition to an endpoint taken from a no-argument getter on UrlManager. It then
 * maps the onNetListener outcome onto NetCallBack, NewNetCallBack or an init callback. Many
 * success handlers write server values back into that shared state (token, balances, rate, init
 * flags), so later calls read what earlier ones stored. Login runs dologin, then getUserinfo, then
 * getpayaccount, and getUserinfo reads hasidcard and the init bean that sdkInit sets.
 */
package com.sdk.tysdk.handle;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ActionListBean;
import com.sdk.tysdk.bean.BuyCardBean;
import com.sdk.tysdk.bean.CheckPayResult;
import com.sdk.tysdk.bean.DiscountInformationBean;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.GameAdbean;
import com.sdk.tysdk.bean.GamePayDiscount;
import com.sdk.tysdk.bean.GiftListBean;
import com.sdk.tysdk.bean.IMG;
import com.sdk.tysdk.bean.LoginAccountBean;
import com.sdk.tysdk.bean.Loginbean;
import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.MyGiftListBean;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.NewMsgNotice;
import com.sdk.tysdk.bean.NewPayResult;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.NewsListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.QuickIconListBean;
import com.sdk.tysdk.bean.SpaySmallBean;
import com.sdk.tysdk.bean.TYGameRateData;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.bean.TradeShouyeBean;
import com.sdk.tysdk.bean.WFTBean;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WFTInfoData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.bean.ZYFPayBean;
import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.event.RedEvent;
import com.sdk.tysdk.event.YBNumberEvent;
import com.sdk.tysdk.interfaces.InitSDKNetListener;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.NewSDKInitCallBack;
import com.sdk.tysdk.interfaces.RealNameListener;
import com.sdk.tysdk.interfaces.YSXYCall;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.ui.FloatWindowView;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.DataSafeUtil;
import com.sdk.tysdk.utils.DeviceMsg;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.FloatWindowUtils;
import com.sdk.tysdk.utils.HeartbeatUtils;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.JsonUtil;
import com.sdk.tysdk.utils.LG;
import com.tygrm.sdk.constan.TYRCode;
import com.tygrm.sdk.core.TRCore;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 接口类 */
public final class NetHandler extends UrlManager {

  /**
   * Fetches the wallet and profile summary for the current game and copies it into TYAppService,
   * so balances, nickname, avatar and counters are available to the rest of the SDK. callback may
   * be null: getUserinfo and getMineUserinfo pass null only to refresh the shared state.
   * discount_type is fixed at 1 here, as in the other pay-related requests.
   */
  public static void getpayaccount(final NewNetCallBack<NewZJInfo> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("game_id", TYAppService.appid);
    params.put("token", TYAppService.token);
    params.put("discount_type", 1);
    HttpUtils.onNetAcition(getpayaccount(), params, new onNetListener() {
      // Only login expiry, empty replies and server errors reach the callback. parseError,
      // needBindPhone, interfaceOverdue and afterParse are empty, so on those paths the caller
      // receives neither success nor failure.
      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void needBindPhone(OnetError error) {
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {

        NewZJInfo zjInfo = JsonUtil.parseJsonToBean(jsonData, NewZJInfo.class);

        //消息更新状态
        if (zjInfo != null) {
          // redindex and the red-dot event are updated before anything else. RedEvent carries true
          // only when hasnewnotice equals 1, so 0 or any other value posts false to subscribers.
          TYAppService.redindex = zjInfo.redindex;
          EventBus.getDefault().post(new RedEvent(zjInfo.hasnewnotice == 1));
        }
        if (zjInfo != null) {
          String tyb_num = zjInfo.tyb_num;
          String balance = zjInfo.balance;
          String nickname = zjInfo.nickname;
          String avatar = zjInfo.avatar;
          String game_icon = zjInfo.game_icon;
          String game_name = zjInfo.game_name;
          String coupon_num = zjInfo.coupon_num;
          String integral = zjInfo.integral;

          // pay_pwd_free is copied without a check, unlike the string fields below, so the parsed
          // value replaces the stored one on every successful reply.
          TYAppService.pay_pwd_free = zjInfo.pay_pwd_free;

          // Each string field is copied only when non-empty, so a blank value keeps the previous
          // session's value in TYAppService. For the two amounts, new BigDecimal parses the text
          // exactly: "12.50" keeps scale 2. Non-numeric text makes it throw NumberFormatException.
          if (!TextUtils.isEmpty(tyb_num)) {
            TYAppService.usertyb = new BigDecimal(tyb_num);
            // The event carries no data, so it is posted only after usertyb is assigned, letting
            // any subscriber read the new balance.
            EventBus.getDefault().post(new YBNumberEvent());
          }
          if (!TextUtils.isEmpty(nickname)) {
            TYAppService.nickname = nickname;
          }
          if (!TextUtils.isEmpty(avatar)) {
            TYAppService.avatar = avatar;
          }
          if (!TextUtils.isEmpty(game_icon)) {
            TYAppService.game_icon = game_icon;
          }
          if (!TextUtils.isEmpty(game_name)) {
            TYAppService.game_name = game_name;
          }
          if (!TextUtils.isEmpty(balance)) {
            // balance goes to usermoney, separate from the tyb_num balance above, and is parsed
            // the same exact way.
            TYAppService.usermoney = new BigDecimal(balance);
          }
          if (!TextUtils.isEmpty(coupon_num)) {
            TYAppService.coupon_num = coupon_num;
          }
          if (!TextUtils.isEmpty(integral)) {
            TYAppService.integral = integral;
          }
          // The callback fires only when the reply parsed. A null bean produces neither success
          // nor failure, and no shared field is touched.
          if (callback != null) {
            callback.onSuccess(zjInfo);
          }
        }
      }

      @Override
      public void getNull() {
        // An empty reply is reported as a failure with a fresh OnetError rather than null, so
        // callers can read its fields.
        if (callback != null) {
          callback.onFail(new OnetError());
        }
      }

      @Override
      public void getError(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Asks the server for the payment scene and exchange rate that apply to money, stores both
   * globally, and then hands on the parsed bean. When TRCore.selfPay is set, the game id and token
   * come from TRCore instead of TYAppService; the same switch appears in the other pay requests.
   * money is sent unchanged as amount, and from is fixed at "1".
   */
  public static void getPaytype_coupon(String money, final NewNetCallBack<TYGameRateData> callback) {
    Map<String, Object> params = new HashMap<>();
    if (TRCore.selfPay) {
      params.put("game_id", TRCore.tianyuyou_game_id);
      params.put("token", TRCore.tianyuyou_token);
    } else {
      params.put("token", TYAppService.token);
      params.put("game_id", TYAppService.appid);
    }
    params.put("from", "1");
    params.put("amount", money);
    HttpUtils.onNetAcition(getRate(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      // Unlike getpayaccount, a bind-phone demand is also forwarded as a failure here.
      @Override
      public void needBindPhone(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "TYGameRateData : " + jsonData);
        TYGameRateData tygameRateData = JsonUtil.parseJsonToBean(jsonData, TYGameRateData.class);
        // If parsing returned null, getScene throws NullPointerException, which is caught here.
        // TYRCode.scene and TYAppService.rate then keep their previous values, and the callback
        // still receives the null bean as success.
        try {
          TYRCode.scene = tygameRateData.getScene();
          TYAppService.rate = tygameRateData.getRate();
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (callback != null) {
          callback.onSuccess(tygameRateData);
        }
      }

      @Override
      public void getNull() {
        // An empty reply reaches onFail with null rather than an OnetError, so callers must accept
        // a null error.
        if (callback != null) {
          callback.onFail(null);
        }
      }

      @Override
      public void getError(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  //支付
  public static void pay(int platform_discount_type, double payamount, String paypwd, int coupon_id, double rate, int present, final NewNetCallBack<String> callback) {
    // Pays with the platform balance (payway "ptb") through the TYB pay endpoint and passes the
    // raw JSON reply on. callback must be non-null, because every listener path except afterParse
    // calls it without a check. The api_token comes from the fixed action "init", the current
    // millisecond timestamp and clientKey, so it differs from call to call. TYAppService.dm must
    // already be set, since its device fields are read directly.
    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);
    param.put("game_id", TYAppService.appid);
    param.put("from", "1");
    param.put("imei", TYAppService.dm.imeil);
    param.put("present", present);
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("token", TYAppService.token);
    // payagent 5, paytype "app" and discount_type 1 are fixed values of this request. tybnewpay
    // and tyb_wxpay post to the same endpoint but send the caller's payway instead of "ptb".
    param.put("payway", "ptb");
    param.put("payagent", 5);
    param.put("platform_discount_type", platform_discount_type);
    param.put("amount", payamount);
    param.put("rate", TYAppService.rate);
    param.put("paytype", "app");
    param.put("paypwd", paypwd);
    param.put("coupon_id", coupon_id);
    param.put("discount_type", 1);
    param.put("rate", rate);

    HttpUtils.onNetAcition(getRepTYBpay(), param, new onNetListener() {
      // Failures with no server error object, a parse failure or an empty body, reach onFail with
      // null; the others carry the OnetError that HttpUtils supplied.
      @Override
      public void parseError() {
        callback.onFail(null);
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void getSuccess(String jsonData) {
        callback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {
        callback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }


  /**
   * Sets a new password for username, identified by binding, after SMS verification through the
   * forget-password endpoint. The SMS code goes out under the key "code". Success hands over the
   * raw JSON. The callback is used without null checks, so it must not be null.
   */
  public static void bindNewPWD(String binding,
                                String username,
                                String password,
                                String smsmbcode,
                                final NetCallBack callback) {

    Map<String, Object> param = new HashMap<>();
    param.put("binding", binding);
    param.put("username", username);
    param.put("password", password);
    param.put("code", smsmbcode);
    HttpUtils.onNetAcition(forgetPassword(), param, new onNetListener() {
      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {
        callback.onInitSuccess(jsonData);

      }

      @Override
      public void getNull() {
        callback.onInitFail(null);
      }

      @Override
      public void getError(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Uploads the file at picpath together with the current token through the four-argument
   * onNetAcition overload, which takes the local path apart from the form fields. On success the
   * reply is parsed into IMG and passed on; the result is null when parsing fails.
   */
  public static void upload(String picpath, final NetCallBack callback) {

    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);

    HttpUtils.onNetAcition(
        uploadFile_64(),
        param
        , picpath
        , new onNetListener() {
          @Override
          public void parseError() {
          }

          @Override
          public void needLoginOverdue(OnetError error) {
            callback.onInitFail(error);
          }

          @Override
          public void needBindPhone(OnetError error) {
          }

          @Override
          public void interfaceOverdue(OnetError error) {
          }

          @Override
          public void getSuccess(String jsonData) {
            IMG img = JsonUtil.parseJsonToBean(jsonData, IMG.class);
            callback.onInitSuccess(img);

          }

          @Override
          public void getNull() {
            callback.onInitFail(null);
          }

          @Override
          public void getError(OnetError error) {
            callback.onInitFail(error);
          }

          @Override
          public void afterParse(OnetBean onetBean) {

          }
        }
    );

  }

  /**
   * Submits real-name details (realtype, identity number and name) for the given token to the
   * user-info setter endpoint, the same endpoint nickNameAvatar uses with other fields. The token
   * is the argument, not TYAppService.token, so it can be called before the login token is stored.
   */
  public static void realNameReport(
      String token,
      String realtype,
      String identity,
      String name,
      final NetCallBack callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("token", token);
    param.put("realtype", realtype);
    param.put("identity", identity);
    param.put("name", name);
    HttpUtils.onNetAcition(getUserInfoSet(), param, new onNetListener() {
      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "realNameReport : " + jsonData);
        callback.onInitSuccess(jsonData);
      }

      @Override
      public void getNull() {
        // An empty reply becomes an OnetError with an empty message instead of null, so callers
        // get a non-null error object.
        OnetError error = new OnetError();
        error.setMsg("");
        callback.onInitFail(error);
      }

      @Override
      public void getError(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Updates avatar and nickname for the current token and forwards only the server's raw reply.
   * TYAppService.nickname and avatar are not changed here; getpayaccount overwrites them with
   * non-empty values it receives.
   */
  public static void nickNameAvatar(final String avatar, final String nickname, final NetCallBack callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);
    param.put("avatar", avatar);
    param.put("nickname", nickname);
    HttpUtils.onNetAcition(getUserInfoSet(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        callback.onInitSuccess(jsonData);


      }

      @Override
      public void getNull() {
        OnetError error = new OnetError();
        error.setMsg("");
        callback.onInitFail(error);
      }

      @Override
      public void getError(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Logs in with username and password, then chains into getUserinfo, which delivers the final
   * TYUserInfo to netcallback; this method itself only reports failures. The request carries the
   * same device and client fields as the init and pay requests, plus source "sdk" and the
   * credentials.
   */
  public static void dologin(final Activity activity, String username, String password, final NewNetCallBack<TYUserInfo> netcallback) {

    Map<String, Object> param = new HashMap<>();

    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);

    param.put("game_id", TYAppService.appid);
    param.put("from", "1");
    param.put("imei", TYAppService.dm.imeil);
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);

    param.put("username", username);
    param.put("source", "sdk");
    param.put("password", password);

    // parseError, needLoginOverdue, interfaceOverdue and getNull are empty, so on those paths
    // netcallback is not called at all.
    HttpUtils.onNetAcition(getAppLogin(), param, new onNetListener() {

      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
      }

      @Override
      public void needBindPhone(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {

        try {

          // 先确认返回内容是合法的 JSON
          new JSONObject(jsonData);
          // A body that is not a JSON object throws JSONException at the check above and is
          // reported as onFail(null). A null Loginbean, by contrast, produces no callback at all.
          Loginbean loginbean = JsonUtil.parseJsonToBean(jsonData, Loginbean.class);
          if (loginbean != null) {
            TYAppService.mem_id = loginbean.getMem_id();
            // The ids and the token are stored before getUserinfo runs, so getpayaccount, which
            // reads TYAppService.token, uses the new login. A null or empty subaccount list makes
            // get(0) throw, which lands in onFail(null) after mem_id has already been set.
            try {
              Loginbean.Subaccount subaccount = loginbean.getSubaccount().get(0);
              TYAppService.small_mem_id = subaccount.getMem_id();
              TYAppService.token = loginbean.getToken();
              getUserinfo(activity, loginbean.getToken(), loginbean, netcallback);
            } catch (Exception e) {
              netcallback.onFail(null);
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
          netcallback.onFail(null);
        }

      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {

        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Sends the same login request as dologin, with identical fields and endpoint, but parses the
   * reply as a LoginAccountBean and returns it. It does not touch shared state or chain into
   * getUserinfo, so calling it does not log the user in on the client.
   */
  public static void getAccountList(final Activity activity, String username, String password, final NewNetCallBack<LoginAccountBean> netcallback) {

    Map<String, Object> param = new HashMap<>();

    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);

    param.put("game_id", TYAppService.appid);
    param.put("from", "1");
    param.put("imei", TYAppService.dm.imeil);
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("username", username);
    param.put("source", "sdk");
    param.put("password", password);

    HttpUtils.onNetAcition(getAppLogin(), param, new onNetListener() {

      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
      }

      @Override
      public void needBindPhone(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {

        // Any exception while parsing or inside the callback is swallowed. e.getMessage() only
        // reads the text; nothing is logged or reported.
        try {

          LoginAccountBean loginAccountBean = JsonUtil.parseJsonToBean(jsonData, LoginAccountBean.class);
          if (netcallback != null) {
            netcallback.onSuccess(loginAccountBean);
          }
        } catch (Exception e) {
          e.getMessage();
        }
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        // Server errors are shown as a toast with the server message before being forwarded, so
        // the user sees the message whatever the caller does with it.
        AppUtils.show(activity, error.getMsg());
        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }


  /**
   * Loads the full user profile for token, applies the login settings it carries to shared state,
   * and completes login by handing the profile, with loginbean attached, to netcallback. When the
   * account lacks a usable identity and hasidcard is 1, completion waits until the real-name
   * dialog reports success or close. A loading dialog is shown before the request.
   */
  public static void getUserinfo(final Activity activity, final String token, final Loginbean loginbean, final NewNetCallBack<TYUserInfo> netcallback) {

    Map<String, Object> param = new HashMap<>();
    param.put("token", token);
    Dialogs.showLoadingDialog(activity);
    HttpUtils.onNetAcition(getUserInfoUrl(), param, new onNetListener() {

      @Override
      public void parseError() {
        // Unlike dologin, this listener reports every failure path to netcallback, with null for a
        // parse failure.
        netcallback.onFail(null);
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netcallback.onFail(error);

      }

      @Override
      public void needBindPhone(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void getSuccess(String jsonData) {
        try {

          Log.w("TYYSDK", "userInfo : " + jsonData);
          TYUserInfo userinfo = JsonUtil.parseJsonToBean(jsonData, TYUserInfo.class);

          // 解析失败时去掉 pokergame 字段再解析一次
          TYUserInfo reparsedUserinfo = null;
          if (userinfo == null) {
            LG.e("getuserinfo", jsonData);
            // Fallback parse: a pokergame entry whose value is the string "{}" or "" is removed
            // and parsing is retried. Example: {"mem_id":5,"pokergame":""} becomes {"mem_id":5}.
            // Only the exact text with a leading comma and no spaces is matched; any other spacing
            // leaves the reply unchanged.
            if (!TextUtils.isEmpty(jsonData)) {
              jsonData = jsonData.replace(",\"pokergame\":\"{}\"", "");
              jsonData = jsonData.replace(",\"pokergame\":\"\"", "");
              reparsedUserinfo = JsonUtil.parseJsonToBean(jsonData, TYUserInfo.class);
            }

            if (reparsedUserinfo == null) {
              OnetError error = new OnetError();
              error.setMsg("用户信息解析出错");
              netcallback.onFail(error);

              return;
            }
          }

          // reparsedUserinfo is non-null only when the fallback ran and succeeded, so
          // finalUserinfo is not null past this point. It is final because the real-name listener
          // below captures it.
          final TYUserInfo finalUserinfo = reparsedUserinfo != null ? reparsedUserinfo : userinfo;

          // An interval of 0 or below starts no heartbeat; a positive value is passed to
          // HeartbeatUtils unchanged.
          if (finalUserinfo.getHeartbeat_interval() > 0) {
            HeartbeatUtils.openHeartbeat(finalUserinfo.getHeartbeat_interval());
          }

          String identity = finalUserinfo.getIdentity();
          TRCore.gamecirclemessage = finalUserinfo.getGamecirclemessage();
          TRCore.gamecirclemessage = 0;
          // idcardcanskip was first set by sdkInit from the init bean; the profile's value
          // replaces it here. The pay-password flags are likewise copied straight from the
          // profile.
          TYSDKManager.idcardcanskip = finalUserinfo.getIdcardcanskip();
          TYAppService.pay_pwd_free = finalUserinfo.getPay_pwd_free();
          TYAppService.hassetpaypassword = finalUserinfo.getHassetpaypassword();
          TRCore.tastmessage = finalUserinfo.getTastmessage();

          // Real-name gate: identity counts as missing when empty or made only of asterisks. For
          // example "******" becomes "" once '*' is removed, while a masked value such as
          // "3301**********12" still has digits and passes. The gate applies only when sdkInit
          // stored hasidcard as 1.
          if ((TextUtils.isEmpty(identity)
              || TextUtils.isEmpty(identity.replace("*", ""))) && TYSDKManager.hasidcard == 1) {
            Log.w("TYYSDK", "跳转实名认证");
            OnetError error = new OnetError();
            error.setMsg("请先进行身份认证");
            error.setCode(123123);
            // isRealName is set to false here, and the dialog callbacks below do not set it back.
            TYSDKManager.isRealName = false;

            // Without an init bean the dialog is skipped and netcallback is not called, so login
            // does not complete on this path.
            if (TYAppService.sNewInitSdkBean != null) {
              Dialogs.showRealName(activity, token, new RealNameListener() {
                @Override
                public void onSuccess() {
                  // onSuccess and onClose run the same completion: show the loading dialog, attach
                  // loginbean, report success, refresh the wallet through getpayaccount with no
                  // callback, then set ShowFloatLayout and open the floating window. onFail leaves
                  // login unfinished.
                  if (finalUserinfo != null) {

                    Dialogs.showLoadingDialog(activity);
                    finalUserinfo.setLoginbean(loginbean);
                    netcallback.onSuccess(finalUserinfo);
                    getpayaccount(null);
                    TYAppService.ShowFloatLayout = true;
                    FloatWindowUtils.openFloatWindow(activity);
                  }
                }

                @Override
                public void onClose() {
                  if (finalUserinfo != null) {

                    Dialogs.showLoadingDialog(activity);
                    finalUserinfo.setLoginbean(loginbean);
                    netcallback.onSuccess(finalUserinfo);
                    getpayaccount(null);
                    TYAppService.ShowFloatLayout = true;
                    FloatWindowUtils.openFloatWindow(activity);
                  }

                }

                @Override
                public void onFail() {
                }
              });
            }
          } else {
            // Verified or not-required path. The token is stored in TYAppService and in ACache
            // under "token" with a third argument of 24*60*60 = 86400; InitAllData reads this
            // entry back when TYAppService.token is empty. This path does not open the floating
            // window, unlike the real-name path.
            TYSDKManager.isRealName = true;
            ACache aCache = ACache.get(activity);
            TYAppService.token = token;
            aCache.put("token", TYAppService.token, 24 * 60 * 60);
            finalUserinfo.setLoginbean(loginbean);
            netcallback.onSuccess(finalUserinfo);
            getpayaccount(null);
            getpayaccount(null);
          }

        } catch (Exception ex) {
          // Any runtime exception in the success path, for example one thrown by a callback, is
          // only logged, and netcallback receives nothing.
          ex.printStackTrace();
          Log.w("TYYSDK", "ex : " + ex.getMessage());
        }

      }

      @Override
      public void getNull() {

        // An empty reply is reported as onFail(null), so callers must accept a null error.
        netcallback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {

        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Requests the forget-password SMS code for username and binding, with smsmbcode sent as given.
   * Only needLoginOverdue, getSuccess and getError reach the callback; an empty reply or parse
   * failure is not reported.
   */
  public static void SendMsg(String username, String smsmbcode, String binding, final NewNetCallBack<String> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("binding", binding);
    param.put("smsmbcode", smsmbcode);
    param.put("username", username);


    HttpUtils.onNetAcition(sendForgetCode(), param, new onNetListener() {

      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {

        callback.onSuccess(jsonData);

      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Requests an SMS code for mobile before registration, passing smsmbcode through unchanged.
   * Empty replies and parse failures are not reported, so the caller only hears about success,
   * login expiry or a server error.
   */
  public static void registerSendMsg(String mobile, String smsmbcode, final NewNetCallBack<String> netCallback) {
    Map<String, Object> params = new HashMap<>();
    params.put("mobile", mobile);
    params.put("smsmbcode", smsmbcode);
    HttpUtils.onNetAcition(getMSGCodeUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netCallback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        netCallback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        netCallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Sends the clear request for actiontype with the current token as fire-and-forget: each
   * listener method below is empty, so the result is not inspected.
   */
  public static void ClearMsgNew(String actiontype, final NewNetCallBack<String> callback) {
    Map<String, Object> params = new HashMap<>();
    params.put("actiontype", actiontype);
    params.put("token", TYAppService.token);
    HttpUtils.onNetAcition(getMSGClearUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {

      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Registers by mobile number and SMS code through the register-and-login endpoint that
   * NewAccountRegiste and pwdRegiste also use. The three differ only in sending mobile and code,
   * username, or neither, alongside password and the agent, game and client ids. The raw JSON
   * reply is forwarded unparsed.
   */
  public static void NewPhoneRegiste(String mobile, String password, String code, final NewNetCallBack<String> netcallback) {
    Map<String, Object> param = new HashMap<>();
    param.put("password", password);
    param.put("mobile", mobile);
    param.put("agentgame", TYAppService.agentid);
    param.put("game_id", TYAppService.appid);
    param.put("client_id", TYAppService.clientId);
    param.put("code", code);
    HttpUtils.onNetAcition(getUserTelRgistAndLogin(), param, new onNetListener() {

      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        // netcallback must be non-null for the failure paths, which call it without a check; only
        // success tolerates a null callback.
        if (netcallback != null)
          netcallback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        netcallback.onFail(error);

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Registers an account by username and password on the shared endpoint. Unlike NewPhoneRegiste,
   * an empty reply is reported as onFail(null).
   */
  public static void NewAccountRegiste(final String username, final String password, final NewNetCallBack<String> netcallback) {
    Map<String, Object> param = new HashMap<>();
    param.put("username", username);
    param.put("password", password);
    param.put("agentgame", TYAppService.agentid);
    param.put("game_id", TYAppService.appid);
    param.put("client_id", TYAppService.clientId);

    HttpUtils.onNetAcition(getUserTelRgistAndLogin(), param, new onNetListener() {

      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {

        if (netcallback != null)
          netcallback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {
        netcallback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {

        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Sends only a password, with the agent, game and client ids and no username or mobile, to the
   * shared register endpoint. The raw JSON reply is forwarded unparsed.
   */
  public static void pwdRegiste(String password, final NewNetCallBack<String> netcallback) {
    Map<String, Object> param = new HashMap<>();
    param.put("password", password);
    param.put("agentgame", TYAppService.agentid);
    param.put("game_id", TYAppService.appid);
    param.put("client_id", TYAppService.clientId);

    HttpUtils.onNetAcition(getUserTelRgistAndLogin(), param, new onNetListener() {

      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {

        if (netcallback != null)
          netcallback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {
        netcallback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {

        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Tells the server that the current token is leaving this game and server, then forwards the raw
   * reply. server_id is turned into text by concatenation: 12 becomes "12" and null becomes
   * "null". This method does not clear token or any other shared state. Each use of netcallback is
   * guarded, so it may be null.
   */
  public static void Logout(final NetCallBack netcallback) {

    Map<String, Object> param = new HashMap<>();
    param.put("game_id", TYAppService.appid);
    param.put("server_id", "" + TYAppService.server_id);
    param.put("token", TYAppService.token);

    HttpUtils.onNetAcition(
        logout()
        , param
        , new onNetListener() {

          @Override
          public void parseError() {

          }

          @Override
          public void needLoginOverdue(OnetError error) {
            if (netcallback != null)
              netcallback.onInitFail(error);
          }

          @Override
          public void needBindPhone(OnetError error) {

          }

          @Override
          public void interfaceOverdue(OnetError error) {

          }

          @Override
          public void getSuccess(String jsonData) {


            if (netcallback != null)
              netcallback.onInitSuccess(jsonData);
          }

          @Override
          public void getNull() {

          }

          @Override
          public void getError(OnetError error) {

            if (netcallback != null)
              netcallback.onInitFail(error);
          }

          @Override
          public void afterParse(OnetBean onetBean) {
          }
        }
    );
  }

  /**
   * SDK初始化
   */
  public static void sdkInit(final Context mCtx, final boolean isdebug, final InitSDKNetListener listener) {
    // Stores SDK info from the context, then resets the saved inited flag to false before checking
    // the network. An init that fails, is offline, returns a null bean or needs an update
    // therefore leaves the flag false; only the no-update success path saves true.
    AppUtils.putSDKInfo(mCtx);

    PreferencesUtils.saveInitedStatus(false, mCtx);
    boolean isNetOK = HttpUtils.isNetWorkConneted(mCtx);
    // Offline only shows a toast; the listener receives no status and sSDKInit is not changed.
    if (isNetOK) {
      newInitSdk(new NewSDKInitCallBack() {
        @Override
        public void onInitSuccess(NewInitSdkBean sNewInitSdkBean) {
          // A null bean arrives only when newInitSdk saw an empty reply (getNull), and it is
          // treated as a parse error.
          if (sNewInitSdkBean != null) {
            // These fields are published before the listener is told, so code reacting to the
            // status already sees hasidcard, idcardcanskip and the init bean that getUserinfo
            // consults.
            TYAppService.sSDKInit = true;
            TYSDKManager.hasidcard = sNewInitSdkBean.hasidcard;
            TYSDKManager.idcardcanskip = sNewInitSdkBean.idcardcanskip;
            TYSDKManager.updateContent = sNewInitSdkBean.updateContent;
            TYAppService.sNewInitSdkBean = sNewInitSdkBean;

            // An update requirement reports INIT_NEED_UPDATE and does not save the inited status,
            // so it stays false, although sSDKInit is already true.
            if (sNewInitSdkBean.needUpdata()) {
              if (listener != null) {
                listener.onStatusChanged(InitSDKNetListener.INIT_NEED_UPDATE);
              }
              Log.e("sdk_init", "sdkinitsc:update");
            } else {
              if (listener != null) {
                listener.onStatusChanged(InitSDKNetListener.INIT_SUSS);
              }
              PreferencesUtils.saveInitedStatus(true, mCtx);
              //初始化成功，无需更新

              if (isdebug) {
                if (listener != null) {
                  listener.onStatusChanged(InitSDKNetListener.INIT_NEED_UPDATE);
                }
              }
            }
          } else {
            TYAppService.sSDKInit = false;
            AppUtils.show(mCtx, "SDK初始化解析出错");
            Log.e("sdk_init", "onInitSuccess: parse error");
          }
        }

        @Override
        public void onInitFail(OnetError error) {
          TYAppService.sSDKInit = false;
          PreferencesUtils.saveInitedStatus(false, mCtx);
          if (isdebug) {
            AppUtils.show(mCtx, "SDK初始化失败");
          }
          // error.getMsg is read without a null check, so this path expects a non-null error;
          // newInitSdk builds its own OnetError for a parse failure and for a null bean. In debug
          // mode two toasts appear: the fixed failure text, then the server message.
          String msg = error.getMsg();
          AppUtils.show(mCtx, msg);
          Log.e("sdk_init", "onInitFail: " + msg);
        }

      });
    } else {
      AppUtils.show(mCtx, "请检查网络");
    }
  }

  /**
   * Runs the same init request as sdkInit but only passes the resulting bean to listener.onConfig,
   * without touching the inited flag, sSDKInit or TYSDKManager's id-card fields. newInitSdk still
   * copies its own fields (real_type, one-key registration, hover button and others) into shared
   * state on success. The bean is null when the server returned an empty body.
   */
  public static void sdkInit_justYSXY(final Context mCtx, final YSXYCall listener) {
    boolean isNetOK = HttpUtils.isNetWorkConneted(mCtx);
    if (isNetOK) {
      newInitSdk(new NewSDKInitCallBack() {
        @Override
        public void onInitSuccess(NewInitSdkBean bean) {
          if (listener != null) {
            listener.onConfig(bean);
          }
        }

        @Override
        public void onInitFail(OnetError error) {
          if (listener != null) {
            listener.onError(error.getCode(), error.getMsg());
          }
          String msg = error.getMsg();
          Log.e("sdk_init", "onInitFail: " + msg);
        }
      });
    } else {
      if (listener != null) {
        // Offline is reported to the listener with HttpUtils.CODE_NET_ERROR as well as by a toast,
        // unlike sdkInit, which only shows the toast.
        listener.onError(HttpUtils.CODE_NET_ERROR, "请检查网络");
      }
      AppUtils.show(mCtx, "请检查网络");
    }
  }

  /**
   * Posts the init request with the device, client and agent fields plus TYAppService.version and
   * turns the outcome into NewSDKInitCallBack calls. The agent id goes under agent_id here, not
   * agentgame as in the login and pay requests. Each failure path builds or forwards an OnetError,
   * and only an empty body reaches onInitSuccess with null.
   */
  private static void newInitSdk(final NewSDKInitCallBack netcallback) {
    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);

    param.put("game_id", TYAppService.appid);
    param.put("from", "1");
    param.put("imei", TYAppService.dm.imeil);
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("version", TYAppService.version);
    param.put("client_id", TYAppService.clientId);
    param.put("agent_id", TYAppService.agentid);

    HttpUtils.onNetAcition(SdkInit(), param, new onNetListener() {
      @Override
      public void parseError() {
        if (netcallback != null) {
          OnetError onetError = new OnetError();
          onetError.setMsg("SDK初始化解析出错");
          netcallback.onInitFail(onetError);
        }
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (netcallback != null)
          netcallback.onInitFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
        if (netcallback != null)
          netcallback.onInitFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {
        if (netcallback != null)
          netcallback.onInitFail(error);
      }

      @Override
      public void getSuccess(String jsonData) {


        // A reply that does not map to NewInitSdkBean fails with code -10 and a message pointing
        // at the game id.
        NewInitSdkBean bean = JsonUtil.parseJsonToBean(jsonData, NewInitSdkBean.class);
        if (bean == null) {
          if (netcallback != null) {
            OnetError onetError = new OnetError();
            onetError.setMsg("NewInitSdkBean is null check gameid");
            onetError.setCode(-10);
            netcallback.onInitFail(onetError);
          }
          return;
        }
        // Shared settings are written before onInitSuccess, so callers of both sdkInit and
        // sdkInit_justYSXY already see them. The agreement flag goes through setAgreement_popup,
        // while the others are plain field writes.
        TYSDKManager.real_type = bean.real_type;
        TYAppService.one_key_reg = bean.one_key_reg;
        TYAppService.password_tips = bean.password_tips;
        TYAppService.float_shake_time = bean.float_shake_time;
        TYAppService.setAgreement_popup(bean.getAgreement_popup());
        TYAppService.hover_button = bean.getHover_button();
        TYAppService.hover_button_text = bean.getHover_button_text();
        if (netcallback != null)
          netcallback.onInitSuccess(bean);
      }

      @Override
      public void getNull() {
        if (netcallback != null)
          netcallback.onInitSuccess(null);

      }

      @Override
      public void getError(OnetError error) {
        if (netcallback != null)
          netcallback.onInitFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {
      }
    });
  }

  /**
   * Refills shared login and device state from ACache when the in-memory values are absent. For
   * example, an empty TYAppService.token is read back from the "token" entry that getUserinfo
   * stores. Each field is restored only when it is currently null or empty, so values already in
   * memory are not overwritten, and the order of the checks does not matter.
   */
  public static void InitAllData(Context context) {
    ACache aCache = ACache.get(context);

    if (TYAppService.tyuserinfo == null) {
      TYAppService.tyuserinfo = (TYUserInfo) aCache.getAsObject("tyuserinfo");
      LG.d(TAG, "cacheinit:tyuserinfo");
    }
    if (TextUtils.isEmpty(TYAppService.appid)) {
      TYAppService.appid = aCache.getAsString("appid");
      LG.d(TAG, "cacheinit:appid");
    }
    if (TextUtils.isEmpty(TYAppService.agentid)) {
      TYAppService.agentid = aCache.getAsString("agentid");
      LG.d(TAG, "cacheinit:agentid");
    }
    if (TextUtils.isEmpty(TYAppService.clientId)) {
      TYAppService.clientId = aCache.getAsString("clientId");
      LG.d(TAG, "cacheinit:clientId");
    }
    if (TextUtils.isEmpty(TYAppService.clientKey)) {
      TYAppService.clientKey = aCache.getAsString("clientKey");
      LG.d(TAG, "cacheinit:clientKey");
    }
    if (TextUtils.isEmpty(TYAppService.token)) {
      TYAppService.token = aCache.getAsString("token");
      LG.d(TAG, "cacheinit:token");
    }
    // dm has to be present before any request that reads TYAppService.dm.imeil and the other
    // device fields, which most login and pay methods do without a null check.
    if (TYAppService.dm == null) {
      TYAppService.dm = (DeviceMsg) aCache.getAsObject("dm");
      LG.d(TAG, "cacheinit:dm");
    }
  }


  /**
   * Creates a game order paid from the platform balance (payway "gamepay") and forwards the raw
   * reply. It rebuilds TYAppService.dm from mCtx first, so the device fields are current even when
   * dm was null. amount is sent as income_amount and payamount as amount; the callback must be
   * non-null.
   */
  public static void TYBPay(
      final Activity mCtx,
      final String playerName,
      final Double amount, final String payamount,
      String productName,
      final String productDesc,
      String notifyUrl,
      String gameServer, String attach,
      String paypwd, int coupon_id, int platform_discount_type, int present, final NetCallBack callback) {
    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);

    TYAppService.dm = new DeviceMsg(mCtx);
    if (TRCore.selfPay) {
      param.put("game_id", TRCore.tianyuyou_game_id);
      param.put("token", TRCore.tianyuyou_token);
      param.put("imei", TYAppService.dm.imeil);
    } else {
      param.put("token", TYAppService.token);
      param.put("game_id", TYAppService.appid);
      param.put("imei", TYAppService.dm.imeil);
    }
    param.put("present", present);
    param.put("income_amount", amount);
    param.put("amount", payamount);
    param.put("from", "1");
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("role", playerName);
    param.put("productname", productName);
    param.put("productdesc", productDesc);
    param.put("remark", notifyUrl);
    param.put("game_server", gameServer);
    param.put("attach", attach);
    param.put("payway", "gamepay");
    // client carries the same api_token value, so the server receives the token under both keys.
    param.put("client", api_token);
    param.put("paypwd", paypwd);
    param.put("coupon_id", coupon_id);
    param.put("discount_type", 1);
    param.put("platform_discount_type", platform_discount_type);
    param.toString();

    HttpUtils.onNetAcition(getpaygame(), param, new onNetListener() {

      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "yubi pay success : " + jsonData);
        callback.onInitSuccess(jsonData);


      }

      @Override
      public void getNull() {
        callback.onInitFail(null);
      }

      @Override
      public void getError(OnetError error) {

        // Server errors are rewrapped as ErrorMsg, keeping the server code and prefixing the
        // message with 创建订单失败 ("order creation failed"). parseError and interfaceOverdue are
        // silent here.
        Log.w("TYYSDK", "yubi pay fail : " + error.getCode() + "       error.getMsg() : " + error.getMsg());
        ErrorMsg msg = new ErrorMsg(error.getCode(), "创建订单失败" + error.getMsg());
        callback.onInitFail(msg);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Creates a game order for a weixin-type payway and hands the caller whichever payload fits the
   * reply: an amount string, a SpaySmallBean, a ZYFPayBean, or a WFTData built from the spay or
   * nowpay config. It reads TYAppService.dm without rebuilding it, so dm must already be set. Only
   * success, empty reply and server error reach the callback.
   */
  public static void WFTpay(
      final Context ctx,
      final String playerName,
      final double amount,
      final String payamount,
      final int coupon_id,
      String productName,
      final String productDesc,
      String notifyUrl,
      String gameServer, String attach,
      final String payWay,
      int platform_discount_type,
      final NetCallBack callback,
      final boolean nowpay) {

    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);

    if (TRCore.selfPay) {
      param.put("game_id", TRCore.tianyuyou_game_id);
      param.put("token", TRCore.tianyuyou_token);
    } else {
      param.put("token", TYAppService.token);
      param.put("game_id", TYAppService.appid);
    }
    param.put("income_amount", amount);
    param.put("amount", payamount);
    param.put("coupon_id", coupon_id);
    param.put("from", "1");
    param.put("imei", TYAppService.dm.imeil);
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);

    param.put("role", playerName);
    param.put("productname", productName);
    param.put("productdesc", productDesc);
    param.put("remark", notifyUrl);
    param.put("game_server", gameServer);
    param.put("attach", attach);
    param.put("discount_type", 1);
    param.put("platform_discount_type", platform_discount_type);

    // An explicit payWay wins; otherwise nowpay true picks "nowweixin" and false picks "weixin".
    if (payWay != null && !TextUtils.isEmpty(payWay)) {
      param.put("payway", payWay);
    } else {
      param.put("payway", nowpay ? "nowweixin" : "weixin");
    }

    HttpUtils.onNetAcition(getpaygame(), param, new onNetListener() {

      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        // First probe: if the reply is a JSON object whose payamount is an Integer, it is reported
        // as text and nothing else runs; for example {"payamount":0} gives "0". A missing
        // payamount unboxes null and throws, a non-Integer value fails the cast, and non-JSON text
        // throws JSONException. Each of these falls into the catch, which parses the payload for
        // the payway.
        try {
          JSONObject jsonObject = new JSONObject(jsonData);
          int payamount = (Integer) jsonObject.opt("payamount");
          callback.onInitSuccess(payamount + "");
        } catch (Exception e) {
          e.printStackTrace();
          if (payWay != null && payWay.equals("spay_small")) {
            // The spay_small and z_pay_wei_xin payways get their own beans. A failed parse only
            // shows a toast asking for a screenshot, and the callback is not called.
            SpaySmallBean spaySmallBean = JsonUtil.parseJsonToBean(jsonData, SpaySmallBean.class);
            if (spaySmallBean == null) {
              AppUtils.show(ctx, "数据解析出错，截图联系客服");
            } else {
              callback.onInitSuccess(spaySmallBean);
            }
          } else if (payWay != null && payWay.equals("z_pay_wei_xin")) {
            ZYFPayBean zyfPayBean = JsonUtil.parseJsonToBean(jsonData, ZYFPayBean.class);
            if (zyfPayBean == null) {
              AppUtils.show(ctx, "数据解析出错，截图联系客服");
            } else {
              callback.onInitSuccess(zyfPayBean);
            }
          } else {
            // Default branch: payamount and order_no come from the top of the reply. Without
            // nowpay, the spay config supplies token_id; with nowpay, the nowpay config supplies
            // pay_info further down.
            WFTBean wft = JsonUtil.parseJsonToBean(jsonData, WFTBean.class);
            String payamount = wft.getPayamount();
            String order_no = wft.getOrder_no();
            String token_id = null;
            WFTInfoData wftConfig = null;
            if (!nowpay) {

              WFTInfoData wftInfoData = wft.getSpayconfig();
              if (wftInfoData != null) {
                token_id = wftInfoData.getToken_id();
              }
              wftConfig = wftInfoData;
            } else {
              wftConfig = wft.getNowpayconfig();
            }

            // Three early exits, in this order: an empty payamount returns silently, a missing
            // weixin app reports ErrorMsg 110 plus a toast, and a null config returns silently.
            // The app check therefore runs only once payamount is known.
            if (TextUtils.isEmpty(payamount)) {

              return;
            }
            boolean isGoChage = AppUtils.isWeixinAvailible(ctx);
            if (!isGoChage) {
              ErrorMsg errorMsg = new ErrorMsg(110, "微信没有安装");
              callback.onInitFail(errorMsg);
              AppUtils.show(ctx, "微信没有安装");
              return;
            }


            if (wftConfig == null) {
              return;
            }

            // The two WFTData shapes differ only in pay_info for nowpay versus token_id otherwise;
            // both carry payamount and order_no.
            if (nowpay) {
              WFTData wftData = new WFTData();
              wftData.setPayamount(payamount);
              wftData.setPay_info(wftConfig.getPay_info());
              wftData.setOrder_no(order_no);
              callback.onInitSuccess(wftData);
            } else {
              WFTData wftData = new WFTData();
              wftData.setPayamount(payamount);
              wftData.setToken_id(token_id);
              wftData.setOrder_no(order_no);
              callback.onInitSuccess(wftData);
            }

          }
        }


      }

      @Override
      public void getNull() {

        // An empty body reports success with null, not a failure.
        callback.onInitSuccess(null);
      }

      @Override
      public void getError(OnetError error) {


        // Server errors get code 101 here and the server's own code is dropped, unlike TYBPay,
        // which keeps it.
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());
        callback.onInitFail(msg);

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Creates a game order with payway "officialweixin" and returns the parsed WXGFBean. dm is
   * rebuilt from mCtx only in selfPay mode; otherwise TYAppService.dm must already be set.
   */
  public static void WXPay(
      final Activity mCtx,
      final String playerName,
      final Double amount,
      final String payamount,
      String productName,
      final String productDesc,
      String notifyUrl,
      String gameServer, String attach,
      int coupon_id, int platform_discount_type, final NewNetCallBack<WXGFBean> callback) {

    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);
    if (TRCore.selfPay) {
      param.put("game_id", TRCore.tianyuyou_game_id);
      param.put("token", TRCore.tianyuyou_token);
      TYAppService.dm = new DeviceMsg(mCtx);
      param.put("imei", TYAppService.dm.imeil);
    } else {
      param.put("token", TYAppService.token);
      param.put("game_id", TYAppService.appid);
      param.put("imei", TYAppService.dm.imeil);
    }
    param.put("income_amount", amount);
    param.put("amount", payamount);
    param.put("from", "1");
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("role", playerName);
    param.put("productname", productName);
    param.put("productdesc", productDesc);
    param.put("remark", notifyUrl);
    param.put("game_server", gameServer);
    param.put("attach", attach);
    param.put("payway", "officialweixin");
    param.put("client", api_token);
    param.put("coupon_id", coupon_id);
    param.put("discount_type", 1);
    param.put("platform_discount_type", platform_discount_type);

    param.toString();


    HttpUtils.onNetAcition(getpaygame(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);

        }

      }

      @Override
      public void needBindPhone(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "getSuccess  :  " + jsonData);
        WXGFBean wxgfBean = JsonUtil.parseJsonToBean(jsonData, WXGFBean.class);
        // Fallback when the bean did not parse or callback is null: a bean carrying only payamount
        // is built from the raw JSON. opt returns null for a missing key, so payamount can be
        // null, and only JSONException is caught here.
        if (callback != null && wxgfBean != null) {
          callback.onSuccess(wxgfBean);
        } else {
          try {
            JSONObject jsonObject = new JSONObject(jsonData);
            Integer payamount = (Integer) jsonObject.opt("payamount");
            WXGFBean amountBean = new WXGFBean();
            amountBean.payamount = payamount;
            callback.onSuccess(amountBean);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

      }

      @Override
      public void getNull() {
        if (callback != null) {
          callback.onFail(null);


        }
      }

      @Override
      public void getError(OnetError error) {
        Log.w("TYYSDK", "getError  :  " + error.getCode());

        // The failure is rebuilt as a new OnetError with the server code and a prefixed message,
        // so the caller's error object is separate from the one HttpUtils passed.
        OnetError onetError = new OnetError();
        onetError.setMsg("创建订单失败" + error.getMsg());
        onetError.setCode(error.getCode());
        if (callback != null) {
          callback.onFail(onetError);

        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Buys platform currency with a caller-chosen payway through the same TYB pay endpoint as pay
   * and tyb_wxpay and returns the parsed NewPayResult, which is null if parsing fails. Unlike
   * WFTpay, every listener path except afterParse reports to callback, and server-side errors are
   * rewrapped with a prefixed message.
   */
  public static void tybnewpay(final Activity activity, int platform_discount_type, double amount, int coupon_id, final String payway, final Handler aliHandler, double rate, int present, final NewNetCallBack<NewPayResult> callback) {
    Map<String, Object> param = new HashMap<>();

    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);


    param.put("game_id", TYAppService.appid);
    param.put("from", "1");
    param.put("imei", TYAppService.dm.imeil);

    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("present", present);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("token", TYAppService.token);

    param.put("payway", payway);
    param.put("platform_discount_type", platform_discount_type);
    param.put("payagent", 5);
    param.put("amount", amount);
    param.put("paytype", "app");
    param.put("rate", TYAppService.rate);
    param.put("coupon_id", coupon_id);
    param.put("discount_type", 1);
    param.put("rate", "" + rate);
    param.toString();
    HttpUtils.onNetAcition(getRepTYBpay(), param, new onNetListener() {
      @Override
      public void parseError() {

        callback.onFail(null);
      }

      @Override
      public void needLoginOverdue(OnetError error) {
        OnetError onetError = new OnetError();
        onetError.setCode(error.getCode());
        onetError.setMsg("创建订单失败" + error.getMsg());
        callback.onFail(onetError);

      }

      @Override
      public void needBindPhone(OnetError error) {
        OnetError onetError = new OnetError();
        onetError.setCode(error.getCode());
        onetError.setMsg("创建订单失败" + error.getMsg());
        callback.onFail(onetError);
      }

      @Override
      public void interfaceOverdue(OnetError error) {
        OnetError onetError = new OnetError();
        onetError.setCode(error.getCode());
        onetError.setMsg("创建订单失败" + error.getMsg());
        callback.onFail(onetError);
      }

      @Override
      public void getSuccess(String jsonData) {
        Log.e("newpay_tyb", jsonData);
        NewPayResult newPayResult = JsonUtil.parseJsonToBean(jsonData, NewPayResult.class);
        callback.onSuccess(newPayResult);
      }

      @Override
      public void getNull() {
        callback.onFail(null);

      }

      @Override
      public void getError(OnetError error) {
        Log.w("TYYSDK", "error : " + error.getMsg() + "  error : " + error.getUrl());
        OnetError onetError = new OnetError();
        onetError.setCode(error.getCode());
        onetError.setMsg("创建订单失败" + error.getMsg());
        callback.onFail(onetError);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Creates a game order for the alipay payways and dispatches on payway. "alipay" starts the
   * payment through AppUtils.toAlipay with the returned config, "alipayh5" returns a page url, and
   * "z_pay_ali_pay" returns the url inside zpayconfig. Any other payway gets no callback from
   * getSuccess, and dm is rebuilt from ctx only in selfPay mode.
   */
  public static void Alipay(
      Activity ctx,
      String playerName,
      Double amount,
      String payamount,
      String productName,
      String productDesc,
      String notifyUrl,
      String gameServer,
      String attach,
      final String payway,
      int coupon_id, int platform_discount_type, final Handler aliHandler, final NetCallBack callback) {

    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();
    final String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);
    if (TRCore.selfPay) {
      param.put("game_id", TRCore.tianyuyou_game_id);
      param.put("token", TRCore.tianyuyou_token);
      TYAppService.dm = new DeviceMsg(ctx);
      param.put("imei", TYAppService.dm.imeil);
    } else {
      param.put("token", TYAppService.token);
      param.put("game_id", TYAppService.appid);
      param.put("imei", TYAppService.dm.imeil);
    }
    param.put("income_amount", amount);
    param.put("amount", payamount);
    param.put("from", "1");
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("role", playerName);
    param.put("productname", productName);
    param.put("productdesc", productDesc);
    param.put("remark", notifyUrl);
    param.put("game_server", gameServer);
    param.put("attach", attach);
    param.put("payway", payway);
    param.put("coupon_id", coupon_id);
    param.put("discount_type", 1);
    param.put("platform_discount_type", platform_discount_type);

    param.toString();

    HttpUtils.onNetAcition(getpaygame(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());

        callback.onInitFail(msg);
      }

      @Override
      public void needBindPhone(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());

        callback.onInitFail(msg);
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "pay onInitSuccess : " + jsonData);

        // alipayconfig is read as a raw field of the reply and is empty when the reply lacks it.
        String alipayconfig = JsonUtil.getFieldValue(jsonData, "alipayconfig");
        Log.w("TYYSDK", "pay onInitSuccess 11111 : " + alipayconfig);
        if (payway.equals("alipay")) {
          if (!TextUtils.isEmpty(alipayconfig)) {
            // The config arrives HTML-escaped; replacing &amp; restores the separators, so
            // "a=1&amp;b=2" becomes "a=1&b=2". AppUtils.toAlipay then drives aliHandler and
            // callback itself, and nothing is reported here.
            alipayconfig = alipayconfig.replace("&amp;", "&");

            AppUtils.toAlipay(ctx, alipayconfig, aliHandler, callback);
          } else {
            String url = JsonUtil.getFieldValue(alipayconfig, "url");
            if (TextUtils.isEmpty(url)) {
              try {
                JSONObject jsonObject = new JSONObject(jsonData);
                int payamount = (Integer) jsonObject.opt("payamount");
                callback.onInitSuccess(payamount + "");
              } catch (Exception e) {
                e.printStackTrace();
              }
            } else {
              callback.onInitSuccess(url);
            }
          }
        } else if (payway.equals("alipayh5")) {
          // An empty url falls back to the payamount probe described in WFTpay: an Integer
          // payamount is reported as text; otherwise the exception is only printed and no callback
          // fires.
          String url = JsonUtil.getFieldValue(alipayconfig, "url");
          if (TextUtils.isEmpty(url)) {
            try {
              JSONObject jsonObject = new JSONObject(jsonData);
              int payamount = (Integer) jsonObject.opt("payamount");
              callback.onInitSuccess(payamount + "");
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            callback.onInitSuccess(url);
          }

        } else if (payway.equals("z_pay_ali_pay")) {
          ZYFPayBean zyfPayBean = JsonUtil.parseJsonToBean(jsonData, ZYFPayBean.class);
          callback.onInitSuccess(zyfPayBean.zpayconfig.url);
        }
      }

      @Override
      public void getNull() {

        // An empty reply reports onInitFail(null), so callers must accept a null error.
        callback.onInitFail(null);
      }

      @Override
      public void getError(OnetError error) {

        // Server errors keep their code and gain the order-failure prefix, while login expiry and
        // bind-phone use code 101.
        ErrorMsg msg = new ErrorMsg(error.getCode(), "创建订单失败" + error.getMsg());

        callback.onInitFail(msg);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Creates a game order for any payway and returns the parsed NewPayResult, leaving it to the
   * caller to start the payment. activity is used only to rebuild dm in selfPay mode. present is
   * sent alongside income_amount and amount.
   */
  public static void newpay(final Activity activity, final String playerName, final Double amount, final String payamount, final String productName, final String productDesc, final String notifyUrl, final String gameServer, final String attach, final String payway, int coupon_id, int platform_discount_type, final Handler aliHandler, int present, final NewNetCallBack<NewPayResult> callback) {

    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();

    final String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);
    if (TRCore.selfPay) {
      param.put("game_id", TRCore.tianyuyou_game_id);
      param.put("token", TRCore.tianyuyou_token);
      TYAppService.dm = new DeviceMsg(activity);
      param.put("imei", TYAppService.dm.imeil);
    } else {
      param.put("token", TYAppService.token);
      param.put("game_id", TYAppService.appid);
      param.put("imei", TYAppService.dm.imeil);
    }
    param.put("income_amount", amount);
    param.put("present", present);
    param.put("amount", payamount);
    param.put("from", "1");
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("role", playerName);
    param.put("productname", productName);
    param.put("productdesc", productDesc);
    param.put("remark", notifyUrl);
    param.put("game_server", gameServer);
    param.put("attach", attach);
    param.put("payway", payway);
    param.put("coupon_id", coupon_id);
    param.put("discount_type", 1);
    param.put("platform_discount_type", platform_discount_type);

    param.toString();

    HttpUtils.onNetAcition(getpaygame(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      // Login expiry, bind-phone and server errors are rewrapped with the original code and the
      // order-failure prefix. parseError and interfaceOverdue are silent.
      @Override
      public void needLoginOverdue(OnetError error) {
        OnetError onetError = new OnetError();
        onetError.setCode(error.getCode());
        onetError.setMsg("创建订单失败" + error.getMsg());
        callback.onFail(onetError);
      }

      @Override
      public void needBindPhone(OnetError error) {
        OnetError onetError = new OnetError();
        onetError.setCode(error.getCode());
        onetError.setMsg("创建订单失败" + error.getMsg());
        callback.onFail(onetError);
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.e("newpay_game", jsonData);
        NewPayResult newPayResult = JsonUtil.parseJsonToBean(jsonData, NewPayResult.class);
        callback.onSuccess(newPayResult);
      }

      @Override
      public void getNull() {
        callback.onFail(null);


      }

      @Override
      public void getError(OnetError error) {
        OnetError onetError = new OnetError();
        onetError.setCode(error.getCode());
        onetError.setMsg("创建订单失败" + error.getMsg());
        callback.onFail(onetError);

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }



  /*参数化键值对，并忽略空键*/
  private static String forJson2S(JSONObject json, String key)
  {
    // Returns the value under key as text, or "" when key is empty or absent; JSONObject.get
    // throws JSONException for a missing key, which is printed and mapped to "". Numbers are
    // stringified, so 35 gives "35", and a JSON null value gives the text "null".
    if (TextUtils.isEmpty(key)) return "";
    String str = "";
    try
    {
      Object object = json.get(key);
      if (object != null) {
        str = String.valueOf(object);
      }
      return str;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Reports the player's role data by reading ten fixed keys from extDataInfo into a new map and
   * delegating to the map overload; a missing key is sent as an empty string. A null extDataInfo
   * returns without calling back.
   */
  public static void uploadGameInfo(JSONObject extDataInfo, final NewNetCallBack<String> back){
    if (extDataInfo == null) {
      return;
    }
    String roleid = forJson2S(extDataInfo, "roleid");
    String rolename = forJson2S(extDataInfo, "rolename");

    String rolelevel = forJson2S(extDataInfo, "rolelevel");
    String zoneid = forJson2S(extDataInfo, "zoneid");
    String zonename = forJson2S(extDataInfo, "zonename");
    String balance = forJson2S(extDataInfo, "balance");
    String vip = forJson2S(extDataInfo, "vip");
    String partyname = forJson2S(extDataInfo, "partyname");
    String rolectime = forJson2S(extDataInfo, "rolectime");
    String rolelevelimtime = forJson2S(extDataInfo, "rolelevelimtime");


    Map<String, Object> parmaters = new HashMap<>();
    // game_id and token are set here and again by the overload. The "" + prefix turns a null value
    // into the text "null".
    parmaters.put("game_id", "" + TYAppService.appid);
    parmaters.put("token", "" + TYAppService.token);
    parmaters.put("roleid", roleid);
    parmaters.put("rolename", rolename);
    parmaters.put("rolelevel", rolelevel);
    parmaters.put("zoneid", zoneid);
    parmaters.put("zonename", zonename);
    parmaters.put("balance", balance);
    parmaters.put("vip", vip);
    parmaters.put("partyname", partyname);
    parmaters.put("rolectime", rolectime);
    parmaters.put("rolelevelimtime", rolelevelimtime);

    uploadGameInfo(parmaters,back);
  }


  /*参数化Map<String, Object> 为 Json格式*/
  public static String map2Json(Map<String, Object> map)
  {
    // Serialises a flat map to JSON text for logging; null or empty gives {}. Each key and value
    // is trimmed and quoted as a string, so {rolelevel=12} gives {"rolelevel":"12"}. Entries
    // follow HashMap iteration order.
    if (map == null) {
      return "{}";
    }
    if (map.size() <= 0) {
      return "{}";
    }
    String str = "{";
    for (Map.Entry<String, Object> entry : map.entrySet())
    {
      Object key = entry.getKey();
      Object val = entry.getValue();
      str = str + "\"" + String.valueOf(key).trim() + "\":";
      str = str + "\"" + String.valueOf(val).trim() + "\",";
    }
    // The last comma in the text is the one appended after the final value, so cutting there and
    // closing the brace drops exactly the trailing separator.
    str = str.substring(0, str.lastIndexOf(",")) + "}";

    return str;
  }

  /**
   * Adds game_id and token to the caller's map, logs a copy without the token, then posts the map
   * to the member-info endpoint. The map is changed in place, cp_id included, so the caller sees
   * the added keys afterwards. A null map returns without calling back.
   */
  public static void uploadGameInfo(Map<String, Object> map, final NewNetCallBack<String> callback) {
    if (map == null) {
      return;
    }
    map.put("game_id", "" + TYAppService.appid);
    map.put("token", "" + TYAppService.token);

    // 日志中不输出 token
    Map<String, Object> logMap = new HashMap<>(map);
    logMap.remove("token");
    String mapjson = map2Json(logMap);
    Log.e(" tysdk_uploadGameInfo", mapjson);
    Log.e(" tysdk_uploadGameInfo_p", AppUtils.PJson(mapjson));

    // The token check comes after logging, so without a login the data is still logged, but
    // nothing is sent and the callback is not called.
    if (TextUtils.isEmpty(TYAppService.token)) {
      Log.e("uploadGameInfo", "token is null");
      return;
    }

    // cp_id is the first subaccount's member id from the stored profile. It is added only when the
    // whole chain is present and the list is non-empty.
    if (TYAppService.tyuserinfo != null && TYAppService.tyuserinfo.getLoginbean() != null && TYAppService.tyuserinfo.getLoginbean().getSubaccount() != null && TYAppService.tyuserinfo.getLoginbean().getSubaccount().size() > 0) {

      map.put("cp_id", TYAppService.tyuserinfo.getLoginbean().getSubaccount().get(0).getMem_id());

    }
    HttpUtils.onNetAcition(uploadmemberinfo(), map, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        callback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {
        callback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Checks the state of order_no for the current token and forwards the raw reply; "" + turns a
   * null order_no into "null". Failures use code 101 with the prefix 失败, 失败1 or 失败2 for login
   * expiry, bind-phone and server error, so the message shows which path failed.
   */
  public static void checkorder(String order_no, final NetCallBack callback) {

    Map<String, Object> param = new HashMap<>();
    param.put("order_no", "" + order_no);
    param.put("token", TYAppService.token);
    HttpUtils.onNetAcition(checkorder(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "失败" + error.getMsg());

        callback.onInitFail(msg);
      }

      @Override
      public void needBindPhone(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "失败1" + error.getMsg());

        callback.onInitFail(msg);
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        callback.onInitSuccess(jsonData);
      }

      @Override
      public void getNull() {
        callback.onInitFail(null);
      }

      @Override
      public void getError(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "失败2" + error.getMsg());

        callback.onInitFail(msg);

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Pays an existing order_no through the weiduan_pay endpoint with payway "alipay". The reply's
   * alipayconfig is unescaped and handed to AppUtils.toAlipay as in Alipay; an empty config
   * produces no callback.
   */
  public static void wd_Alipay(final Activity ctx, String order_no, final Handler aliHandler, final NetCallBack callback) {


    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);
    param.put("order_no", order_no);
    param.put("payway", "alipay");
    param.put("discount_type", 1);
    HttpUtils.onNetAcition(weiduan_pay(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());

        callback.onInitFail(msg);
      }

      @Override
      public void needBindPhone(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());

        callback.onInitFail(msg);
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        String alipayconfig = JsonUtil.getFieldValue(jsonData, "alipayconfig");
        if (!TextUtils.isEmpty(alipayconfig)) {
          alipayconfig = alipayconfig.replace("&amp;", "&");

          AppUtils.toAlipay(ctx, alipayconfig, aliHandler, callback);
        }
      }

      @Override
      public void getNull() {
        callback.onInitFail(null);
      }

      @Override
      public void getError(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());
        callback.onInitFail(msg);

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }


  /**
   * Pays an existing order_no with payway "officialweixin" and passes the parsed WXGFBean,
   * possibly null, straight to the callback. Server errors get the fixed code 101 with the
   * order-failure prefix.
   */
  public static void wd_WXPay(String order_no, final NewNetCallBack<WXGFBean> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);
    param.put("order_no", order_no);
    param.put("payway", "officialweixin");
    param.put("discount_type", 1);
    HttpUtils.onNetAcition(weiduan_pay(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

        if (callback != null) {
          callback.onFail(error);

        }

      }

      @Override
      public void needBindPhone(OnetError error) {

        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        WXGFBean wxgfBean = JsonUtil.parseJsonToBean(jsonData, WXGFBean.class);
        if (callback != null) {
          callback.onSuccess(wxgfBean);
        }
      }

      @Override
      public void getNull() {
        if (callback != null) {
          callback.onFail(null);

        }
      }

      @Override
      public void getError(OnetError error) {
        OnetError onetError = new OnetError();
        onetError.setMsg("创建订单失败" + error.getMsg());
        onetError.setCode(101);

        if (callback != null) {
          callback.onFail(onetError);

        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Pays an existing order_no with payway "weixin". Unlike WFTpay, payamount comes from the caller
   * rather than the reply, and only the spay config's token_id is used. Login expiry and
   * bind-phone demands are silent here.
   */
  public static void wd_WFTpay(final Context ctx, final String order_no, final String payamount, final NetCallBack callback) {

    Map<String, Object> param = new HashMap<>();
    param.put("order_no", order_no);
    param.put("token", TYAppService.token);
    param.put("payway", "weixin");
    param.put("discount_type", 1);
    HttpUtils.onNetAcition(weiduan_pay(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {

        WFTBean wft = JsonUtil.parseJsonToBean(jsonData, WFTBean.class);

        WFTInfoData wftConfig = wft.getSpayconfig();

        String token_id = null;
        if (wftConfig != null) {
          token_id = wftConfig.getToken_id();
        }

        // The weixin app check runs after parsing; a missing app reports ErrorMsg 110 and shows a
        // toast.
        boolean isGoChage = AppUtils.isWeixinAvailible(ctx);
        if (!isGoChage) {
          ErrorMsg errorMsg = new ErrorMsg(110, "微信没有安装");
          callback.onInitFail(errorMsg);
          AppUtils.show(ctx, "微信没有安装");
          return;
        }


        WFTData wftData = new WFTData();
        wftData.setPayamount(payamount);
        wftData.setToken_id(token_id);
        wftData.setOrder_no(order_no);
        callback.onInitSuccess(wftData);
      }

      @Override
      public void getNull() {

        callback.onInitSuccess(null);
      }

      @Override
      public void getError(OnetError error) {


        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());
        callback.onInitFail(msg);

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Pays an existing order_no with payway "gamepay" and forwards the raw reply. Login expiry and
   * bind-phone pass the server error through unchanged, while server errors become ErrorMsg 101.
   */
  public static void wd_TYBPay(String order_no, final NetCallBack callback) {

    Map<String, Object> param = new HashMap<>();
    param.put("order_no", order_no);
    param.put("token", TYAppService.token);
    param.put("payway", "gamepay");
    param.put("discount_type", 1);
    HttpUtils.onNetAcition(weiduan_pay(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

        callback.onInitFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

        callback.onInitFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        callback.onInitSuccess(jsonData);

      }

      @Override
      public void getNull() {
        callback.onInitFail(null);
      }

      @Override
      public void getError(OnetError error) {
        ErrorMsg msg = new ErrorMsg(101, "创建订单失败" + error.getMsg());
        callback.onInitFail(msg);

      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Sends nickName and cpid with the current token and the agent, game and client ids to the
   * add-id endpoint and forwards the raw reply. Success guards netcallback, but the failure paths
   * call it directly.
   */
  public static void addNewmmId(String nickName, String cpid, final NewNetCallBack<String> netcallback) {
    Map<String, Object> param = new HashMap<>();
    param.put("nickname", nickName);
    param.put("cp_id", cpid);
    param.put("agentgame", TYAppService.agentid);
    param.put("token", TYAppService.token);
    param.put("game_id", TYAppService.appid);
    param.put("client_id", TYAppService.clientId);

    HttpUtils.onNetAcition(getAddidurl(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        if (netcallback != null)
          netcallback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {
        netcallback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {

        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Marks defaultCpId as the default cp id for the current token and game and forwards the raw
   * reply.
   */
  public static void setDefaultId(String defaultCpId, final NewNetCallBack<String> netcallback) {
    Map<String, Object> param = new HashMap<>();

    param.put("token", TYAppService.token);
    param.put("game_id", TYAppService.appid);
    param.put("cp_id", defaultCpId);

    HttpUtils.onNetAcition(getSetdefaultId(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netcallback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        if (netcallback != null)
          netcallback.onSuccess(jsonData);
      }

      @Override
      public void getNull() {
        netcallback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {

        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Binds phoneNumber to the current token using the SMS code. Only success and server errors
   * reach newNetCallBack, so login expiry or an empty reply leave it uncalled.
   */
  public static void bindPhone(String phoneNumber, String smsmbcode, final NewNetCallBack<String> newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("mobile", phoneNumber);
    params.put("code", smsmbcode);
    params.put("token", TYAppService.token);
    HttpUtils.onNetAcition(getBindPhoneUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        newNetCallBack.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Requests a bind-phone SMS for phoneNumber with fixed template, parameter and signature values
   * written into this method rather than read from configuration.
   */
  public static void sendMessage(String phoneNumber, final NewNetCallBack<String> newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("mobile", phoneNumber);
    params.put("smsmbcode", "SMS_60740371");
    params.put("params", "{\"product\":\"星河网\"}");
    params.put("signname", "星河网");

    HttpUtils.onNetAcition(getBindPhoneCode(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        newNetCallBack.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Changes the password from oldPassword to newPassword for the current token. Only success and
   * server errors are reported.
   */
  public static void changePwd(String oldPassword, String newPassword, final NewNetCallBack<String> newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("oldpassword", oldPassword);
    params.put("token", TYAppService.token);
    params.put("password", newPassword);
    HttpUtils.onNetAcition(getChangePwdUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        newNetCallBack.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Lists gifts for game_id with getall fixed at 1. The callback is raw-typed, and success fires
   * only when the reply parses to GiftListBean; a failed parse gives no callback.
   */
  public static void getGiftList(String game_id, String token, final NewNetCallBack newNetCallBack) {

    Map<String, Object> params = new HashMap<>();
    params.put("game_id", game_id);
    params.put("token", token);
    params.put("getall", 1);

    HttpUtils.onNetAcition(getGameGiftUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        GiftListBean giftListBean = JsonUtil.parseJsonToBean(jsonData, GiftListBean.class);
        if (giftListBean != null) {
          newNetCallBack.onSuccess(giftListBean);
        }
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Claims giftId for token. Success is reported only when the reply's status field reads "1"; any
   * other status gives no callback.
   */
  public static void getGift(int giftId, String token, final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("gift_id", giftId);
    params.put("token", token);

    HttpUtils.onNetAcition(getGiftUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        String status = JsonUtil.getFieldValue(jsonData, "status");
        if (status.equals("1")) {
          newNetCallBack.onSuccess(jsonData);
        }
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Loads one page of the user's gifts and passes the parsed MyGiftListBean on, null if parsing
   * fails.
   */
  public static void getMyGiftList(int page, String token, String game_id, final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("page", page);
    params.put("game_id", game_id);
    params.put("token", token);

    HttpUtils.onNetAcition(getMyListGiftUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "jsonData  : jsonData  " + jsonData);
        MyGiftListBean myGiftListBean = JsonUtil.parseJsonToBean(jsonData, MyGiftListBean.class);
        newNetCallBack.onSuccess(myGiftListBean);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Loads a page of messages of the given type, updates the system-message flag and the floating
   * window icon, then passes the parsed list on when a callback is given.
   */
  public static void getNewsList(String token, int type, int page, final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", token);
    params.put("type", type);
    params.put("page", page);

    HttpUtils.onNetAcition(getNewsList(), params, new onNetListener() {
      @Override
      public void parseError() {
      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        // The flag is reset before parsing and set true if at least one item has a mode other than
        // 1, so modes 1, 1, 2 give true and 1, 1 give false. A reply that fails to parse leaves it
        // false.
        NewMsgNotice.getInstance().setSystemMsg(false);
        NewsListBean newsListBean = JsonUtil.parseJsonToBean(jsonData, NewsListBean.class);
        if (newsListBean != null) {
          for (int i = 0; i < newsListBean.getDatalist().size(); i++) {
            if (newsListBean.getDatalist().get(i).getMode() != 1) {
              NewMsgNotice.getInstance().setSystemMsg(true);
            }
          }
        }

        // Once the flag is updated, the floating window's image is reset for its current side,
        // left or right, but only when an activity is registered in TYSDKManager.
        if (TYSDKManager.sActivity != null) {
          if (FloatWindowUtils.isLeftDirection()) {
            FloatWindowView.getInstance(TYSDKManager.sActivity).setLeftImageResource();
          } else {
            FloatWindowView.getInstance(TYSDKManager.sActivity).setRightImageResource();
          }
        }

        if (newNetCallBack != null)
          newNetCallBack.onSuccess(newsListBean);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {

        if (newNetCallBack == null) {
          return;
        }
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Applies actionType to message mId for token and forwards the raw reply. Success guards the
   * callback, but the error path does not.
   */
  public static void newsSetting(String token, String actionType, int mId, final NewNetCallBack<String> newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", token);
    params.put("actiontype", actionType);
    params.put("m_id", mId);

    HttpUtils.onNetAcition(newsSetting(), params, new onNetListener() {

      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        if (newNetCallBack != null)
          newNetCallBack.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Loads discount information for game_id. A failed parse is reported as an OnetError saying the
   * data could not be parsed, not as a null success.
   */
  public static void getPromotion(String token, String game_id, final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", token);
    params.put("game_id", game_id);

    HttpUtils.onNetAcition(getpromotion(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {

        DiscountInformationBean discountInformationBean = JsonUtil.parseJsonToBean(jsonData, DiscountInformationBean.class);
        if (discountInformationBean == null) {
          OnetError onetError = new OnetError();
          onetError.setMsg("数据解析出错");
          newNetCallBack.onFail(onetError);
        } else {
          newNetCallBack.onSuccess(discountInformationBean);
        }
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Claims coupon id for token and game_id and forwards the raw reply.
   */
  public static void getCoupon(int id, String token, String game_id, final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", token);
    params.put("coupon_id", id);
    params.put("game_id", game_id);

    HttpUtils.onNetAcition(getCouponUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        newNetCallBack.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Lists coupons, filtered by available, for the given or selfPay credentials. The parameters are
   * logged from a copy without the token.
   */
  public static void getMyCouponList(String token, String game_id, int available, final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    if (TRCore.selfPay) {
      params.put("game_id", TRCore.tianyuyou_game_id);
      params.put("token", TRCore.tianyuyou_token);

    } else {
      params.put("token", token);
      params.put("game_id", game_id);
    }
    params.put("available", available);
    params.put("discount_type", 1);
    // 日志中不输出 token
    Map<String, Object> logParams = new HashMap<>(params);
    logParams.remove("token");
    Log.e("TAG", logParams.toString());
    HttpUtils.onNetAcition(getMyCouponUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        // The raw reply becomes the value of a data key, so [{"id":1}] turns into
        // {"data":[{"id":1}]} and MyCouponListBean receives whatever the server sent under its
        // data field.
        String json = "{\"data\":" + jsonData + "}";
        MyCouponListBean myCouponListBean = JsonUtil.parseJsonToBean(json, MyCouponListBean.class);
        Log.d("ChooseDiscountFragment", " myCouponListBean : " + json);
        newNetCallBack.onSuccess(myCouponListBean);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Requests a one-key account for this device, with no username or password. The keys are from_id
   * and agent_id rather than from and agentgame as in dologin, no api_token is sent, and the raw
   * reply is forwarded.
   */
  public static void oneKeyLogin(final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("game_id", TYAppService.appid);
    params.put("from_id", "1");
    params.put("agent_id", TYAppService.agentid);
    params.put("imei", TYAppService.dm.imeil);
    params.put("deviceinfo", TYAppService.dm.deviceinfo);
    params.put("userua", TYAppService.dm.userua);
    params.put("code", DataSafeUtil.code);
    params.put("client_id", TYAppService.clientId);
    params.put("version", TYAppService.version);

    HttpUtils.onNetAcition(onKeylogin(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        newNetCallBack.onSuccess(jsonData);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Lists role trades, passing sort, length, page and onlydeal as strings exactly as given.
   * Success requires the reply to parse to TradeShouyeBean; otherwise no callback fires.
   */
  public static void getRolrTrade(String token, String sort, String length, String page, String game_id, String onlydeal, final NewNetCallBack newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", token);
    params.put("sort", sort);
    params.put("length", length);
    params.put("page", page);
    params.put("game_id", game_id);
    params.put("onlydeal", onlydeal);

    params.toString();

    HttpUtils.onNetAcition(getRoleTradelist(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {


        TradeShouyeBean tradeShouyeBean = JsonUtil.parseJsonToBean(jsonData, TradeShouyeBean.class);

        if (tradeShouyeBean != null) {
          newNetCallBack.onSuccess(tradeShouyeBean);
        }

      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Loads the game notice for the current token and game; success fires only when GameAdbean
   * parses.
   */
  public static void getGameNotice(final NewNetCallBack<GameAdbean> newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", TYAppService.token);
    params.put("game_id", TYAppService.appid);
    HttpUtils.onNetAcition(getGameNoticeUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        GameAdbean gameAdbean = JsonUtil.parseJsonToBean(jsonData, GameAdbean.class);
        if (gameAdbean != null) {
          newNetCallBack.onSuccess(gameAdbean);
        }
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Same as getGameNotice but against the public-notice endpoint, with the same GameAdbean result
   * and silent failure on a null parse.
   */
  public static void getPublicNotice(final NewNetCallBack<GameAdbean> newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", TYAppService.token);
    params.put("game_id", TYAppService.appid);
    HttpUtils.onNetAcition(getPublicNoticeUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        GameAdbean gameAdbean = JsonUtil.parseJsonToBean(jsonData, GameAdbean.class);
        if (gameAdbean != null) {
          newNetCallBack.onSuccess(gameAdbean);
        }
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Fetches the new-message notice and forwards the raw reply text; only success and server errors
   * are reported.
   */
  public static void getNewMsgNotice(final NewNetCallBack<String> newNetCallBack) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", TYAppService.token);
    params.put("game_id", TYAppService.appid);
    HttpUtils.onNetAcition(getNewMsgNoticeUrl(), params, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        if (jsonData != null) {
          newNetCallBack.onSuccess(jsonData);
        } else {
          newNetCallBack.onSuccess(null);
        }
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Buys platform currency with a weixin-type payway through the TYB pay endpoint and, like
   * WFTpay, turns the reply into the payload the caller needs. An Integer payamount short-circuits
   * the rest. Otherwise officialweixin yields a WXGFBean, z_pay_wei_xin a ZYFPayBean, and other
   * payways a WFTData built from the spay or nowpay config.
   */
  public static void tyb_wxpay(final Activity ctx, int platform_discount_type,
                               double amount,
                               int coupon_id,
                               String payway,
                               double rate,
                               final NetCallBack callback, final boolean nowpay) {
    Map<String, Object> param = new HashMap<>();
    long timestamp = System.currentTimeMillis();
    String api_token = DataSafeUtil.getApiToken("init", timestamp, TYAppService.clientKey);

    param.put("game_id", TYAppService.appid);
    param.put("from", "1");
    param.put("imei", TYAppService.dm.imeil);
    param.put("deviceinfo", TYAppService.dm.deviceinfo);
    param.put("userua", TYAppService.dm.userua);
    param.put("code", DataSafeUtil.code);
    param.put("api_token", api_token);
    param.put("client_id", TYAppService.clientId);
    param.put("agentgame", TYAppService.agentid);
    param.put("token", TYAppService.token);
    param.put("payway", payway);
    param.put("payagent", 5);
    param.put("amount", amount);
    param.put("platform_discount_type", platform_discount_type);
    param.put("paytype", "app");
    param.put("rate", TYAppService.rate);
    param.put("coupon_id", coupon_id);
    param.put("discount_type", 1);
    param.put("rate", rate);
    param.toString();


    HttpUtils.onNetAcition(getRepTYBpay(), param, new onNetListener() {
      @Override
      public void parseError() {

        callback.onInitFail(null);
      }

      @Override
      public void needLoginOverdue(OnetError error) {

        callback.onInitFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void interfaceOverdue(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "jsonData : weixin pay  :   " + jsonData + "    ： " + payway);

        // The probe runs only for a non-empty reply and returns after reporting; any exception
        // falls through to the payway branches below.
        if (!TextUtils.isEmpty(jsonData)) {
          try {
            JSONObject jsonObject = new JSONObject(jsonData);
            int payamount = (Integer) jsonObject.opt("payamount");
            callback.onInitSuccess(payamount + "");
            return;
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // officialweixin checks for the app before parsing, whereas the default branch checks only
        // after payamount is known.
        if (payway.equals("officialweixin")) {
          boolean isGoChage = AppUtils.isWeixinAvailible(ctx);
          if (!isGoChage) {
            ErrorMsg errorMsg = new ErrorMsg(110, "微信没有安装");
            callback.onInitFail(errorMsg);
            AppUtils.show(ctx, "微信没有安装");
            return;
          }

          WXGFBean wxgfBean = JsonUtil.parseJsonToBean(jsonData, WXGFBean.class);

          if (callback != null) {
            callback.onInitSuccess(wxgfBean);
          }

        } else if (payway.equals("z_pay_wei_xin")) {
          if (callback != null) {
            ZYFPayBean zyfPayBean = JsonUtil.parseJsonToBean(jsonData, ZYFPayBean.class);
            callback.onInitSuccess(zyfPayBean);
          }
        } else {
          WFTBean wft = JsonUtil.parseJsonToBean(jsonData, WFTBean.class);

          String payamount = wft.getPayamount();
          String order_no = wft.getOrder_no();
          String token_id = null;
          WFTInfoData wftConfig = null;
          if (!nowpay) {

            WFTInfoData wftInfoData = wft.getSpayconfig();
            if (wftInfoData != null) {
              token_id = wftInfoData.getToken_id();
            }
            wftConfig = wftInfoData;
          } else {
            wftConfig = wft.getNowpayconfig();
          }

          if (TextUtils.isEmpty(payamount)) {

            return;
          }
          boolean isGoChage = AppUtils.isWeixinAvailible(ctx);
          if (!isGoChage) {
            ErrorMsg errorMsg = new ErrorMsg(110, "微信没有安装");
            callback.onInitFail(errorMsg);
            AppUtils.show(ctx, "微信没有安装");
            return;
          }


          if (wftConfig == null) {
            return;
          }

          if (nowpay) {
            WFTData wftData = new WFTData();
            wftData.setPayamount(payamount);
            wftData.setPay_info(wftConfig.getPay_info());
            wftData.setOrder_no(order_no);
            callback.onInitSuccess(wftData);
          } else {
            WFTData wftData = new WFTData();
            wftData.setPayamount(payamount);
            wftData.setToken_id(token_id);
            wftData.setOrder_no(order_no);
            callback.onInitSuccess(wftData);
          }

        }
      }

      @Override
      public void getNull() {
        callback.onInitFail(null);
      }

      @Override
      public void getError(OnetError error) {
        callback.onInitFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Reloads the profile for token without the real-name gate, heartbeat or loading dialog that
   * getUserinfo adds. It stores the token in memory and in ACache with the same 86400 argument,
   * reports the profile with loginbean attached, and refreshes the wallet through getpayaccount.
   * Only login expiry, empty replies and server errors are reported as failures.
   */
  public static void getMineUserinfo(final Activity activity, final String token, final Loginbean loginbean, final NewNetCallBack<TYUserInfo> netcallback) {

    Map<String, Object> param = new HashMap<>();
    param.put("token", token);
    HttpUtils.onNetAcition(getUserInfoUrl(), param, new onNetListener() {

      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        netcallback.onFail(error);

      }

      @Override
      public void needBindPhone(OnetError error) {
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {
        try {

          Log.w("TYYSDK", "userInfo : " + jsonData);
          TYUserInfo userinfo = JsonUtil.parseJsonToBean(jsonData, TYUserInfo.class);

          Log.w("TYYSDK", "parseJsonToBean : ");
          // 解析失败时去掉 pokergame 字段再解析一次
          TYUserInfo reparsedUserinfo = null;
          if (userinfo == null) {
            LG.e("getuserinfo", jsonData);
            if (!TextUtils.isEmpty(jsonData)) {
              jsonData = jsonData.replace(",\"pokergame\":\"{}\"", "");
              jsonData = jsonData.replace(",\"pokergame\":\"\"", "");
              reparsedUserinfo = JsonUtil.parseJsonToBean(jsonData, TYUserInfo.class);
            }

            if (reparsedUserinfo == null) {
              OnetError error = new OnetError();
              error.setMsg("用户信息解析出错");
              netcallback.onFail(error);

              return;
            }
          }

          final TYUserInfo finalUserinfo = reparsedUserinfo != null ? reparsedUserinfo : userinfo;
          Log.w("TYYSDK", "getUserinfo : " + finalUserinfo.toString());
          LG.d("getUserinfoliu", finalUserinfo.toString());
          String identity = finalUserinfo.getIdentity();
          TRCore.gamecirclemessage = finalUserinfo.getGamecirclemessage();
          TRCore.tastmessage = finalUserinfo.getTastmessage();
          TextUtils.isEmpty(identity == null ? null : identity.replace("*", ""));
          Log.w("TYYSDK", "else ---------  ");

          ACache aCache = ACache.get(activity);
          TYAppService.token = token;
          aCache.put("token", TYAppService.token, 24 * 60 * 60);

          finalUserinfo.setLoginbean(loginbean);

          netcallback.onSuccess(finalUserinfo);
          getpayaccount(null);
          Log.w("TYYSDK", "else ----11111111-----  ");
        } catch (Exception ex) {
          ex.printStackTrace();
          Log.w("TYYSDK", "ex : " + ex.getMessage());
        }
      }

      @Override
      public void getNull() {

        netcallback.onFail(null);
      }

      @Override
      public void getError(OnetError error) {

        netcallback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });

  }

  /**
   * Fetches the user's game currency for the current game and forwards the raw reply. In selfPay
   * mode only the token switches to TRCore; the game id stays TYAppService.appid.
   */
  public static void getusergamemoney(final NewNetCallBack<String> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("game_id", TYAppService.appid);

    if (TRCore.selfPay) {

      param.put("token", TRCore.tianyuyou_token);
    } else {
      param.put("token", TYAppService.token);
    }
    param.put("discount_type", 1);
    HttpUtils.onNetAcition(getusergamemoney(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }

      }

      @Override
      public void needBindPhone(OnetError error) {
      }

      @Override
      public void interfaceOverdue(OnetError error) {
      }

      @Override
      public void getSuccess(String jsonData) {

        Log.w("objectAnimator", "jsonData 1111111111: " + jsonData);
        if (callback != null) {
          callback.onSuccess(jsonData);
        }
      }

      @Override
      public void getNull() {

        if (callback != null) {
          callback.onFail(new OnetError());
        }
      }

      @Override
      public void getError(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Loads the quick-icon list; a non-null reply is parsed and passed on even when parsing yields
   * null.
   */
  public static void getQuickIconList(final NewNetCallBack<QuickIconListBean> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("game_id", TYAppService.appid);

    if (TRCore.selfPay) {
      param.put("token", TRCore.tianyuyou_token);
    } else {
      param.put("token", TYAppService.token);
    }
    HttpUtils.onNetAcition(getQuickIconListUrl(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {

        Log.w("isShowGiftRed", "QuickIconListBean : " + jsonData);
        if (callback != null && jsonData != null) {
          QuickIconListBean quickIconListBean = JsonUtil.parseJsonToBean(jsonData, QuickIconListBean.class);
          callback.onSuccess(quickIconListBean);
        }
      }

      @Override
      public void getNull() {

        if (callback != null) {
          callback.onFail(new OnetError());
        }
      }

      @Override
      public void getError(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * This request sends the game id as gameId, not game_id. In selfPay mode only the token switches
   * to TRCore.
   */
  public static void getPayDiscount(final NewNetCallBack<GamePayDiscount> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("gameId", TYAppService.appid);

    if (TRCore.selfPay) {

      param.put("token", TRCore.tianyuyou_token);
    } else {
      param.put("token", TYAppService.token);
    }
    HttpUtils.onNetAcition(getPayDiscountUrl(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("GamePayDiscount", "GamePayDiscount : " + jsonData);
        if (callback != null && jsonData != null) {
          GamePayDiscount gamePayDiscount = JsonUtil.parseJsonToBean(jsonData, GamePayDiscount.class);
          callback.onSuccess(gamePayDiscount);
        }
      }

      @Override
      public void getNull() {

        if (callback != null) {
          callback.onFail(new OnetError());
        }
      }

      @Override
      public void getError(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Loads the welfare activity list, sending the game id under both game_id and gameId, the latter
   * turned into text by concatenation.
   */
  public static void getActiveListUrl(final NewNetCallBack<ActionListBean> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("game_id", TYAppService.appid);

    if (TRCore.selfPay) {

      param.put("token", TRCore.tianyuyou_token);
    } else {
      param.put("token", TYAppService.token);
    }
    param.put("gameId", TYAppService.appid + "");
    HttpUtils.onNetAcition(getWelfareList(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        if (callback != null && jsonData != null) {
          ActionListBean actionListBean = JsonUtil.parseJsonToBean(jsonData, ActionListBean.class);
          callback.onSuccess(actionListBean);
        }
      }

      @Override
      public void getNull() {

        if (callback != null) {
          callback.onFail(new OnetError());
        }
      }

      @Override
      public void getError(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Switches password-free payment according to open, confirming with decodePwd. The reply is
   * forwarded only if it parses as a JSON object; otherwise the exception is printed and the
   * callback is not called.
   */
  public static void getPayPasswordFree(String open, String decodePwd, final NewNetCallBack<String> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("game_id", TYAppService.appid);
    param.put("paypassword", decodePwd);
    param.put("free", open);
    if (TRCore.selfPay) {

      param.put("token", TRCore.tianyuyou_token);
    } else {
      param.put("token", TYAppService.token);
    }
    HttpUtils.onNetAcition(getPayPasswordFree(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        if (jsonData != null) {
          try {
            JSONObject json = new JSONObject(jsonData);
            if (callback != null) {
              callback.onSuccess(jsonData);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void getNull() {
        if (callback != null) {
          callback.onFail(new OnetError());
        }
      }

      @Override
      public void getError(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * A successful heartbeat is only logged; callback hears only about login expiry, empty replies
   * and server errors.
   */
  public static void sendHeartbeat(final NewNetCallBack<String> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("gameId", TYAppService.appid);
    param.put("token", TYAppService.token);

    HttpUtils.onNetAcition(sendHeartbeat(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        if (callback != null) {
          callback.onFail(error);
        }

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.w("TYYSDK", "sendHeartbeat : " + jsonData);
      }

      @Override
      public void getNull() {
        if (callback != null) {
          callback.onFail(new OnetError());
        }
      }

      @Override
      public void getError(OnetError error) {
        Log.w("TYYSDK", "sendHeartbeat : " + error.getMsg());
        if (callback != null) {
          callback.onFail(error);
        }
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Loads the pay page data for the current token and parses it into BuyCardBean. An empty reply
   * is reported as an OnetError with an empty message.
   */
  public static void getPayPageIndex(final NewNetCallBack<BuyCardBean> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);

    HttpUtils.onNetAcition(getPayPageIndex(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.e(TAG, "getSuccess()123 [" + jsonData + "]");

        if (callback != null && jsonData != null) {
          BuyCardBean buyCardBean = JsonUtil.parseJsonToBean(jsonData, BuyCardBean.class);
          callback.onSuccess(buyCardBean);
        }

      }

      @Override
      public void getNull() {
        OnetError onetError = new OnetError();
        onetError.setMsg("");
        callback.onFail(onetError);
      }

      @Override
      public void getError(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Creates a VIP card order. card_id and payamount are sent as text, so 7 and 30.0 become "7" and
   * "30.0", because a double's text form keeps its decimal point. Note the key payWay with a
   * capital W here.
   */
  public static void createVipCardOrder(int card_id, String payway, double payamount, String paypwd, final NewNetCallBack<NewPayResult> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);
    param.put("cardId", card_id + "");
    param.put("payWay", payway);
    param.put("paypwd", paypwd);
    param.put("amount", payamount + "");
    HttpUtils.onNetAcition(createVipCardOrder(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.e(TAG, "getSuccess()1234 [" + jsonData + "]");

        if (callback != null && jsonData != null) {
          NewPayResult newPayResult = JsonUtil.parseJsonToBean(jsonData, NewPayResult.class);
          callback.onSuccess(newPayResult);
        }


      }

      @Override
      public void getNull() {
        OnetError onetError = new OnetError();
        onetError.setMsg("");
        callback.onFail(onetError);
      }

      @Override
      public void getError(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }

  /**
   * Claims the daily coupon and reports true only when the reply's status is 1. Another status, or
   * a reply without an int status, gives no callback at all.
   */
  public static void claimDailyCoupon(final NewNetCallBack<Boolean> callback) {
    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);

    HttpUtils.onNetAcition(claimDailyCoupon(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        Log.e(TAG, "getSuccess()1234 [" + jsonData + "]");

        if (callback != null && jsonData != null) {
          try {
            JSONObject responseBody = new JSONObject(jsonData);
            if (responseBody.getInt("status") == 1) {
              callback.onSuccess(true);
              return;
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void getNull() {
        OnetError onetError = new OnetError();
        onetError.setMsg("");
        callback.onFail(onetError);
      }

      @Override
      public void getError(OnetError error) {
        callback.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }


  /**
   * Queries order orderNo for the current token and passes the parsed CheckPayResult, null if
   * parsing fails. Only success and server errors are reported.
   */
  public static void queryorder(String orderNo, final NewNetCallBack<CheckPayResult> newNetCallBack) {

    Map<String, Object> param = new HashMap<>();
    param.put("token", TYAppService.token);
    param.put("order_no", orderNo);

    HttpUtils.onNetAcition(queryorder(), param, new onNetListener() {
      @Override
      public void parseError() {

      }

      @Override
      public void needLoginOverdue(OnetError error) {

      }

      @Override
      public void needBindPhone(OnetError error) {

      }

      @Override
      public void interfaceOverdue(OnetError error) {

      }

      @Override
      public void getSuccess(String jsonData) {
        CheckPayResult checkPayResult = JsonUtil.parseJsonToBean(jsonData, CheckPayResult.class);

        newNetCallBack.onSuccess(checkPayResult);
      }

      @Override
      public void getNull() {

      }

      @Override
      public void getError(OnetError error) {
        newNetCallBack.onFail(error);
      }

      @Override
      public void afterParse(OnetBean onetBean) {

      }
    });
  }
}
