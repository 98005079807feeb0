/*
 * Bridges scripts in the game's WebView to JLApi and to the hosting activity. Each
 * @JavascriptInterface method takes order or role data, from JSON or from plain arguments, and
 * then either reports it to JLApi or posts the call to the UI thread. The activity is held weakly,
 * and each posted Runnable reads the reference again, so work is skipped once the activity has
 * been collected. roleH5 caches the role id, name and level, and payH5 reads that cache, so role
 * info should be reported before payH5 for payments to carry the real role.
 */
package com.jalvator.game;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jl.sdk.common.ApiListenerInfo;
import com.jl.sdk.common.ExitListener;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.common.UserApiListenerInfo;
import com.jl.sdk.model.PaymentInfo;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

class JsInterface {

    private static final String TAG = JsInterface.class.getSimpleName();
    /**
     * Weak, so this bridge does not by itself keep the activity from being garbage collected;
     * every use must allow for get() returning null.
     */
    private WeakReference<GameActivity> reference;

    /**
     * Defaults that payH5 uses until roleH5 overwrites them; setRoleInfo and submitOrder never
     * touch these fields.
     */
    private String mroleid="1";	//角色id
    private String mrolename="无";	//角色名
    private String mrolelevel="1";

    JsInterface(GameActivity activity){
        reference=new WeakReference<>(activity);
        // The logout callback reposts to the UI thread because logoutSuccess starts an activity
        // and recreates the current one; the second reference.get() covers the activity dying
        // between the post and the run.
        JLApi.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object t) {
                final GameActivity gameActivity = reference.get();
                if (gameActivity == null) return;
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameActivity activity = reference.get();
                        if (activity == null) return;
                        logoutSuccess(activity);
                    }
                });
            }
        });
    }

    /**
     * Expects a JSON object with keys amount, billno, extinfo, subject, roleid, rolename,
     * rolelevel and sid; optString turns any missing key into "". For example
     * {"amount":"6","billno":"A1"} gives amount "6", billno "A1" and empty role and server fields.
     * Malformed JSON lands in the catch below and is only printed, so the page gets no error back.
     */
    @JavascriptInterface
    public void submitOrder(String info){
        final GameActivity activity = reference.get();
        if (activity == null) return;
        try {
            JSONObject orderInfo = new JSONObject( info );

            Log.i( "kk",orderInfo.toString());

            final PaymentInfo paymentInfo=new PaymentInfo();
            // App id and key come from GameApp statics rather than from the page; agent, istest
            // and uid are always sent empty.
            paymentInfo.setAppid(GameApp.appid);
            paymentInfo.setAppKey(GameApp.appkey);
            paymentInfo.setAgent("");
            paymentInfo.setAmount(orderInfo.optString("amount"));
            paymentInfo.setBillno(orderInfo.optString("billno"));
            paymentInfo.setExtrainfo(orderInfo.optString("extinfo"));
            paymentInfo.setSubject(orderInfo.optString("subject"));
            paymentInfo.setIstest("");
            paymentInfo.setRoleid(orderInfo.optString("roleid"));
            paymentInfo.setRolename(orderInfo.optString("rolename"));
            paymentInfo.setRolelevel(orderInfo.optString("rolelevel"));
            paymentInfo.setServerid(orderInfo.optString("sid"));
            paymentInfo.setUid("");

            // WebView calls bridge methods on a background thread, so the payment UI is started
            // through runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameActivity gameActivity = reference.get();
                    if (gameActivity == null) return;
                    showPay(gameActivity, paymentInfo);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The payment result is ignored: onSuccess is empty, so neither the page nor this class learns
     * the outcome.
     */
    private void showPay(final Activity activity, PaymentInfo paymentInfo){
       JLApi.payment(activity,paymentInfo, new ApiListenerInfo() {
           @Override
            public void onSuccess(Object data) {
            }
        });
    }


        /**
         切换账号
         */
        @JavascriptInterface
        public void switchAccount(){
            Log.i(TAG, "switchAccount");
            // Same pattern as the other bridge methods: bail out early if the activity is gone,
            // then hop to the UI thread before calling JLApi.
            final GameActivity activity = reference.get();
            if(activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameActivity gameActivity = reference.get();
                    if (gameActivity == null) return;
                    JLApi.switchAccount(gameActivity);
                }
            });
        }

        /**
         退出
         */
        @JavascriptInterface
        public void exit(){
            Log.i(TAG, "exit");
            final GameActivity activity = reference.get();
            if(activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                GameActivity gameActivity = reference.get();
                if (gameActivity == null) return;
                exitGame(gameActivity);
                }
            });

        }


    /**
     * On ExitSuccess the page is told through window.jimiJS.onExit(), InitActivity.exit() runs,
     * and System.exit(0) ends the whole process; on fail only a log line is written and the game
     * keeps running.
     */
    private void exitGame(GameActivity gameActivity) {
        JLApi.exit(gameActivity, new ExitListener() {
            @Override
            public void ExitSuccess(String callback) {
                Log.i(TAG, "exit success");
                GameActivity activity=reference.get();
                if(activity==null){
                    return;
                }
                JsCallUtils.call(activity.getWebView(),"window.jimiJS.onExit()");
                //退出游戏相关操作，将游戏引擎关闭
                InitActivity.exit();
                System.exit(0);
            }

            @Override
            public void fail(String s) {
                Log.i(TAG, "exit failure");
            }
        });
    }


    /**
     * Reports role data from a JSON object with keys scene_id, roleid, rolename, rolelevel, sid,
     * servername and vip, passed to setExtData in that order with empty strings in the other
     * slots. A null argument is logged and ignored.
     */
    @JavascriptInterface
    public void setRoleInfo(String jsonArg){
        if(jsonArg==null){
            Log.i(TAG, "setExtData null");
            return;
        }
        final GameActivity activity = reference.get();
        try {
        JSONObject jsonObject=new JSONObject(jsonArg);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                            JLApi.setExtData(activity,jsonObject.optString("scene_id"),
                                    jsonObject.optString("roleid"),
                                    jsonObject.optString("rolename"),
                                    jsonObject.optString("rolelevel"),
                                    jsonObject.optString("sid"),jsonObject.optString("servername"),
                                    "",
                                    jsonObject.optString("vip"),"","","");
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps scene_id onto one of three events: "createRole" and "levelUp" pass through, and any
     * other value is reported as "enterServer", so "login" becomes "enterServer". The role fields
     * are then cached for payH5.
     */
    @JavascriptInterface
    public void roleH5(String servername,String serverid,String rolename,String roleid,String rolelevel,String scene_id){
        Log.i("kk", "角色信息"+"servername"+servername+"serverid"+serverid+"rolename"+rolename+"roleid"+roleid+"rolelevel"+rolelevel+"scene_id"+scene_id);
        if(scene_id.equals("createRole")) {
            JLApi.setExtData(reference.get(), "createRole", roleid, rolename, rolelevel, serverid, servername, "", "0", "", "", "");
        }else if (scene_id.equals("levelUp")){
            JLApi.setExtData(reference.get(), "levelUp", roleid, rolename, rolelevel, serverid, servername, "", "0", "", "", "");
        }else{
            JLApi.setExtData(reference.get(), "enterServer", roleid, rolename, rolelevel, serverid, servername, "", "0", "", "", "");
        }
        mroleid=roleid;
        mrolelevel=rolelevel;
        mrolename=rolename;
    }

    /**
     * Seven-argument form of roleH5: it matches the six-argument form except that it passes "0"
     * and the power value in the last two setExtData slots instead of empty strings.
     */
    @JavascriptInterface
    public void roleH5(String servername,String serverid,String rolename,String roleid,String rolelevel,String scene_id,String power){
        Log.i("kk", "角色信息"+"servername"+servername+"serverid"+serverid+"rolename"+rolename+"roleid"+roleid+"rolelevel"+rolelevel+"scene_id"+scene_id+"power"+power);
        if(scene_id.equals("createRole")) {
            JLApi.setExtData(reference.get(), "createRole", roleid, rolename, rolelevel, serverid, servername, "", "0", "", "0", power);
        }else if (scene_id.equals("levelUp")){
            JLApi.setExtData(reference.get(), "levelUp", roleid, rolename, rolelevel, serverid, servername, "", "0", "", "0", power);
        }else{
            JLApi.setExtData(reference.get(), "enterServer", roleid, rolename, rolelevel, serverid, servername, "", "0", "", "0", power);
        }
        mroleid=roleid;
        mrolelevel=rolelevel;
        mrolename=rolename;
    }

    /**
     * Forwards the page's request to hide the loading screen to the activity, on the UI thread.
     */
    @JavascriptInterface
    public void hiddenLoading(){
        Log.i(TAG, "hiddenLoading");
        final GameActivity activity = reference.get();
        if(activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity gameActivity = reference.get();
                if (gameActivity == null) return;
                gameActivity.hiddenLoading();
            }
        });
    }

    /**
     * Calls InitActivity.exit() first, then starts InitActivity and recreates this activity, so
     * the user returns to the entry screen.
     */
    private void logoutSuccess(Activity activity){
        InitActivity.exit();
        //GameActivity返回登录界面
        activity.startActivity(new Intent(activity, InitActivity.class));
        activity.recreate();
    }


    /**
     * Unlike submitOrder, the role id, name and level come from the fields cached by roleH5, not
     * from the arguments; servername only appears in the log and is not set on the payment.
     */
    @JavascriptInterface
    public void payH5(String amount, String billno, String extrainfo, String servername, String serverid, String subject){
        Log.i( "kk","挑用支付"+"amount"+amount+"billno"+billno+"extrainfo"+extrainfo+"serverid"+serverid+"servername"+servername+"subject"+subject);
                final PaymentInfo paymentInfo=new PaymentInfo();
                paymentInfo.setAppid(GameApp.appid);
                paymentInfo.setAppKey(GameApp.appkey);
                paymentInfo.setAgent("");
                paymentInfo.setAmount(amount);
                paymentInfo.setBillno(billno);
                paymentInfo.setExtrainfo(extrainfo);
                paymentInfo.setSubject(subject);
                paymentInfo.setIstest("");
                paymentInfo.setRoleid(mroleid);
                paymentInfo.setRolename(mrolename);
                paymentInfo.setRolelevel(mrolelevel);
                paymentInfo.setServerid(serverid);
                paymentInfo.setUid("");

                final GameActivity activity = reference.get();
                Log.i("kk", "挑用支付");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null result from the payment screen is only logged when the screen
                        // closes.
                        JLApi.payment(activity, paymentInfo,new ApiListenerInfo() {
                            @Override
                            public void onSuccess(Object t) {
                                if (t != null) {
                                    //充值界面返回信息
                                    Log.i("kk","充值界面关闭"+t.toString());
                                }

                            }
                        });
                    }

                });
            }
}
