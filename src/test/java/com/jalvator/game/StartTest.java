package com.jalvator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.jl.sdk.common.FApi;
import com.jl.sdk.config.AppConfig;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

/** The start: launches the app as Android would, against the stand-in server, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherInitsAndShowsClickToLogin() throws Exception {
        StandInServer server = StandInServer.start();
        freshProcess();
        int jlInits = server.requests("FusionInit").size();
        int tyInits = server.requests("sdk.init").size();
        Activity splash = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Activity game = launch(shadowOf(splash).getNextStartedActivity());
        TextView tip = game.findViewById(AppConfig.resourceId(game, "tip", "id"));
        String clickToLogin = game.getString(R.string.click_to_login);
        // the TY channel's init may answer before FusionInit's reply is read: wait for both
        Wait.until(() -> tip.getText().toString().equals(clickToLogin) && AppConfig.TERMSOFSERVICEURL != null);
        System.out.println("screen: " + tip.getText());
        assertFalse(ShadowToast.showedToast(game.getString(R.string.init_failure)));
        assertTrue(server.requests("FusionInit").size() > jlInits);
        assertEquals(System.getProperty("jl.server") + "/agree", AppConfig.TERMSOFSERVICEURL); // FusionInit's agree
        assertTrue(server.requests("sdk.init").size() > tyInits);
    }

    /** Resolves the intent through the package manager and starts the activity it names. */
    private static Activity launch(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Static state as a new process has it (other test classes share this JVM). */
    static void freshProcess() {
        InitActivity.exit();
        try {
            Field init = InitActivity.class.getDeclaredField("init");
            init.setAccessible(true);
            init.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        FApi.initlistener = null;
        FApi.channelReady = false;
        AppConfig.Sessid = "";
        AppConfig.TERMSOFSERVICEURL = null;
    }
}
