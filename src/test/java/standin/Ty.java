package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jl.sdk.httpnew.UrlHttpUtil;
import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The TY SDK steps the tests share, done as the game and the player do them. */
public final class Ty {

    private Ty() {}

    /** The registered game's TY ids, as the game hands them to ITYApi.initSDK. */
    public static TYParam param() {
        TYParam p = new TYParam();
        p.TY_APPID = "1001";
        p.TY_CLIENTID = "2001";
        p.TY_CLIENTKEY = "tyclientkey";
        return p;
    }

    /** ITYApi.initSDK, until the SDK answers. */
    public static void init(Activity activity) {
        final boolean[] ok = {false};
        TYFactory.getTYApi().initSDK(activity, param(), () -> ok[0] = true);
        Wait.until(() -> ok[0]);
    }

    /** Registers the account on the server, then ITYApi.Login through the login dialog; returns what the game gets. */
    public static LoginSucParam login(Activity activity, String user, String password) {
        StandInServer.start().addTyUser(user, password);
        final LoginSucParam[] logged = {null};
        TYFactory.getTYApi().Login(activity, new OnLoginListener() {
            @Override
            public void loginSuccess(LoginSucParam p, RealNameInfo r) {
                logged[0] = p;
            }

            @Override
            public void loginError(ErrorMsg e) {
            }
        }, null);
        signIn(user, password);
        Wait.until(() -> logged[0] != null);
        return logged[0];
    }

    /** Types the account into the showing login dialog and taps its login button. */
    public static void signIn(String user, String password) {
        Dialog d = dialog(Ry.id.tysdkn_login_username);
        ((EditText) d.findViewById(Ry.id.tysdkn_login_username)).setText(user);
        ((EditText) d.findViewById(Ry.id.tysdkn_login_pass)).setText(password);
        d.findViewById(Ry.id.tysdkn_login_login).performClick();
    }

    /** The latest showing dialog that has the view {@code id}, once there is one. */
    public static Dialog dialog(int id) {
        Wait.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null)
                .reduce((a, b) -> b).get();
    }

    /** Waits until the latest toast says {@code text}. */
    public static void toast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The fields of the last request the stand-in server got for a JL path or TY action. */
    public static Map<String, String> last(String action) {
        List<Map<String, String>> r = StandInServer.start().requests(action);
        return r.get(r.size() - 1);
    }

    /**
     * Lets the SDK's requests still under way answer now, on this test's activity: the main looper is shared by the
     * tests of a JVM, so an answer arriving later would run in the next test (a notice, a float window, a toast).
     * The JL SDK's requests (UrlHttpUtil) too; a request thread just started ("Thread-N", no frame of its own yet)
     * counts as under way.
     */
    public static void settle() {
        Wait.until(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> Arrays.stream(t.getValue())
                .anyMatch(f -> f.getClassName().startsWith(HttpUtils.class.getName())
                        || f.getClassName().startsWith(UrlHttpUtil.class.getName()))
                || t.getKey().getName().startsWith("Thread-")
                        && Arrays.stream(t.getValue()).allMatch(f -> f.getClassName().equals(Thread.class.getName())))
                && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
