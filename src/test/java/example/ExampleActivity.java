package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.jalvator.game.GameApp;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.fragment.JlUserRegisterFragment;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.InitMsg;
import com.jl.sdk.model.LoginMessage;
import com.jl.sdk.model.Msg;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.Seference;
import com.jl.sdk.utils.Utils;
import com.jl.sdk.view.AutiLoginDialog;
import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.interfaces.ITYApi;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONException;

/**
 * README's example: a caller of the SDK parts that the game app never opens. After JlSDK.startInit it logs in with
 * the account saved here behind AutiLoginDialog, else shows JlUserRegisterFragment in the container kycontent.
 */
public class ExampleActivity extends Activity {

    /** What JLApi's login listener was handed (the register screens hand it on). */
    public Object login;
    /** What each call's JSONParse parser read from the reply, or the failure, by call. */
    public final Map<String, Object> replies = new HashMap<>();
    public AutiLoginDialog dialog;
    private int id;
    private String key, ver;

    interface Parse {
        Object parse(String response) throws JSONException;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(AppConfig.resourceId(this, "kycontent", "id"));
        setContentView(content);
        id = AppConfig.appId = GameApp.appid;
        key = AppConfig.appKey = GameApp.appkey;
        ver = Utils.getAgent(this);
        JLApi.apiListenerInfo = obj -> login = obj;
        JlSDK.get().startInit(this, id, key, ver, reply("Init", JSONParse::parseInitMsg, r -> {
            AppConfig.Sessid = ((InitMsg) r).getSessid();
            AppConfig.Token = ((InitMsg) r).getToken();
            AppConfig.TERMSOFSERVICEURL = ((InitMsg) r).getTermsofservice();
            List<HashMap<String, String>> saved = new Seference(this).getContentList();
            if (saved.isEmpty()) {
                register();
            } else {
                logon(saved.get(0).get("account"), saved.get(0).get("password"));
            }
        }));
    }

    private void register() {
        getFragmentManager().beginTransaction()
                .add(AppConfig.resourceId(this, "kycontent", "id"), new JlUserRegisterFragment()).commit();
    }

    /** AutiLoginDialog shows while the login runs; its cancel button leads to the register screen. */
    private void logon(String user, String password) {
        dialog = new AutiLoginDialog(this, AppConfig.resourceId(this, "jl_MyDialog", "style"), v -> {
            dialog.dismiss();
            register();
        });
        dialog.show();
        JlSDK.get().startLogon(this, id, key, ver, user, password,
                reply("Login", JSONParse::parseRegister, r -> {
                    AppConfig.uid = ((LoginMessage) r).getUid();
                    dialog.dismiss();
                }));
    }

    /** The JL server's other calls for the logged-in user: mobile and code reset its password, billno is a new order. */
    public void calls(String mobile, String code, String billno) {
        JlSDK jl = JlSDK.get();
        String uid = AppConfig.uid;
        update();
        jl.startGetPay(this, id, key, ver, "1", reply("GetPay", JSONParse::parseGetPay, null));
        jl.startCenterToPay(this, id, key, ver, uid, "6", "1", "alipay", "", billno, "", "60 gold", "1", "0", "hero",
                "1", "r1", reply("CenterToPay", JSONParse::parseCenterToPay, r -> jl.startFusionVerBack(this, id, key,
                        ver, "", "", "", "", "", "", "1", "1", "", billno, reply("VerBack", JSONParse::parseLoginout, null))));
        jl.startsmsPay(this, id, key, ver, uid, "6", "1", "sms", "", billno + "s", "", "60 gold", "1", "0", "hero",
                "1", "r1", reply("smsPay", JSONParse::parseCenteMsmPay, null));
        jl.startResetPwd(this, id, key, ver, mobile, code, reply("ResetPwd", JSONParse::parseRegister, null));
        jl.startShiming(this, id, key, reply("Isshiming", JSONParse::parseRequestshiming, null));
        jl.startCenterToThirdInfo(this, id, key, "openid", "nickname", uid, "1", ver,
                reply("ThirdInfo", JSONParse::parseLoginout, null));
    }

    /** Asks the JL server whether there is a version newer than the game's (jl.properties). */
    public void update() {
        JlSDK.get().startUpdateApp(this, id, key, Utils.getVersion(this),
                reply("SdkUpdate", JSONParse::parseUpdateApp, null));
    }

    /** The TY channel's calls that the fusion core doesn't make; returns what the SDK answers. */
    public String ty(SwitchUserCallBack onSwitch) {
        ITYApi ty = TYFactory.getTYApi();
        ty.setCrashCatch(true);
        ty.setShowregistErrorMsg(true);
        ty.setLoginErrorMsgShow(true);
        ty.setCanLoginErrorCB(true);
        ty.setServerID("1");
        ty.setSwitchAccountListener(() -> recreate());
        ty.switchUser(this, onSwitch);
        return "TY " + ty.getSDKVer() + (ty.isDebug() ? " debug" : "") + ", init " + ty.isInit() + ", login "
                + ty.isLogin() + ", real name " + ty.getRealNameInfo() + ", login error callback " + ty.getCanLoginErrorCB();
    }

    /** The TY user centre. */
    public void userCentre() {
        TYFactory.getTYApi().showSDKMainView(this);
    }

    /** Back on the first screen leaves through the TY channel. */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        TYFactory.getTYApi().preExit(this);
        TYFactory.getTYApi().exit(this);
    }

    private CallBackString reply(String call, Parse parse, Consumer<Msg> then) {
        return new CallBackString() {
            @Override
            public void onResponse(String response) {
                try {
                    Msg reply = (Msg) parse.parse(response);
                    replies.put(call, reply);
                    if (reply.getResult() && then != null) {
                        then.accept(reply);
                    }
                } catch (JSONException e) {
                    replies.put(call, e);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                replies.put(call, code + " " + msg);
            }
        };
    }
}
