/*
 * Static entry point for a game SDK on Android. It stores the game id and key in AppConfig and the
 * caller's listeners in static fields, then forwards init, login, payment, exit, key events and
 * each Activity lifecycle callback to FApi. Role data passed to setExtData goes three ways: to
 * FApi, to the server through JlSDK, and into the "gameuser" preferences, which Myexit clears.
 * Results posted to the shared handler are routed by message code to whichever listener was stored
 * most recently, so a listener must be registered before its messages arrive.
 */
package com.jl.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.jl.sdk.activity.JlPermissionActivity;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.model.PaymentInfo;
import com.jl.sdk.push.PushService;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.sdk.Loginout;
import com.jl.sdk.utils.Seference;
import com.jl.sdk.utils.SeferenceGame;
import com.jl.sdk.utils.UserInfo;
import com.jl.sdk.utils.Utils;
import com.jl.sdk.view.Exitdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JLApi {
	
	/**
	 * Set by exit and Myexit, and read by the handler for codes 11 and 20.
	 */
	private static ExitListener mExitListener;
	public static Context mContext;
	/**
	 * Replaced by each login and payment call, so handler codes 1 and 2 reach only the most recent
	 * caller's listener.
	 */
	public static ApiListenerInfo apiListenerInfo;
	/**
	 * Set only by setUserListener. Handler code 3 calls onLogout on it, so it must be set before a
	 * logout message is posted.
	 */
	public static UserApiListenerInfo userlistenerinfo;
	private static Exitdialog exitdialog;

	/**
	 * On API 29 and above, init goes straight to FApi. Below that, it first asks for phone-state
	 * and storage permissions. AppConfig is written first so FApi reads the new id and key on
	 * either path.
	 */
	public static void initInterface(Context context, int gameId,
                                     String gameKey, final InitListener listener) {
		try {
			mContext = context;
			AppConfig.appId = gameId;
			AppConfig.appKey = gameKey;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				FApi.initInterface(context, AppConfig.appId, AppConfig.appKey, listener);
			} else {
				List<String> permissions = new ArrayList<>();
				permissions.add("android.permission.READ_PHONE_STATE");
				permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
				JlPermissionActivity.requestPermission(context, permissions, new JlPermissionActivity.PermissionResultListener() {
					@Override
					public void onPermissionResult(boolean isOK) {
						Log.i("kk", "onPermissionResult " + isOK);
						// Init runs whether or not the permissions were granted; isOK is only
						// logged.
						FApi.initInterface(context, AppConfig.appId, AppConfig.appKey, listener);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The id, key and listener are stored globally before delegating, so later handler messages 1
	 * and 2 reach this listener.
	 */
	public static void login(Activity activity, int gameid, String gameKey,
                             ApiListenerInfo apiListenerInfo) {
		try {
			Log.i("kk", "登录"+activity.getClass());
			AppConfig.appId = gameid;
			AppConfig.appKey = gameKey;
			JLApi.apiListenerInfo = apiListenerInfo;
			FApi.login(activity, gameid, gameKey, apiListenerInfo);
		} catch (Exception e) {
		}
	}

	/**
	 * The app id and key come from payInfo rather than from init. The agent from Utils.getAgent is
	 * written into payInfo before FApi sees it.
	 */
	public static void payment(Activity activity, PaymentInfo payInfo, final ApiListenerInfo apiListenerInfo) {
		try {
			Log.i("kk", "pay"+activity.getClass());
			AppConfig.appId = payInfo.getAppid();
			AppConfig.appKey = payInfo.getAppKey();
			payInfo.setAgent(Utils.getAgent(activity));
			JLApi.apiListenerInfo = apiListenerInfo;
			FApi.payment(activity, payInfo, apiListenerInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCreate(Activity activity) {
		Log.i("kk", "onCreate");
		FApi.onCreate(activity);
	}

	public static void onStart(Activity activity) {
		Log.i("kk", "onStart");
		FApi.onStart(activity);

	}

	public static void onStop(Activity activity) {
		Log.i("kk", "onstop");
		FApi.onStop(activity);

	}

	public static void onDestroy(Activity activity) {
		Log.i("kk", "onDestroy");
		// The PushService schedule is closed before FApi handles the destroy.
		PushService.closeSchedule();
		FApi.onDestroy(activity);

	}

	public static void onResume(Activity activity) {
		Log.i("kk", "onResume");
		// PushService is told about resume and pause before FApi, mirroring the order used in
		// onDestroy.
		PushService.onResume();
		FApi.onResume(activity);
	}

	public static void onPause(Activity activity) {
		Log.i("kk", "onPause");
		PushService.onPause();
		FApi.onPause(activity);

	}

	public static void onRestart(Activity activity) {
		Log.i("kk", "onRestart");
		FApi.onRestart(activity);

	}

	public static void onNewIntent(Intent data) {
		Log.i("kk", "onNewIntent");
		FApi.onNewIntent(data);

	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i("kk", "onActivityResult");
		FApi.onActivityResult(activity, requestCode, resultCode, data);

	}

	public static void setUserListener(UserApiListenerInfo userlistenerinfo) {
		JLApi.userlistenerinfo = userlistenerinfo;

	}

	public static void switchAccount(Context context) {
		Log.i("kk", "触发切换账号");
		FApi.switchAccount(context);

	}

	/**
	 * Reads the saved accounts from Seference and writes them as one history string through
	 * UserInfo, for example "a1::u1#a2::u2#" for two users. It returns without writing when the
	 * context or the list is null; an empty list writes an empty string.
	 */
	public static void saveUserToSd(Context context) {
		if (null == context) {
			return;
		}

		List<HashMap<String, String>> userList = new ArrayList<HashMap<String, String>>();

		Seference mSeference = new Seference(context);

		UserInfo mUserInfo = new UserInfo();

		String account = "";
		String pwd = "";
		String uid = "";
		String history_info = "";

		userList = mSeference.getContentList();

		if (null == userList) {
			return;
		}

		for (int i = 0; i < userList.size(); i++) {
			account = userList.get(i).get("account");
			// 外部存储其他应用可读，不写入密码：pwd 字段留空，格式不变
			uid = userList.get(i).get("uid");

			// Fields are joined by ':' and each record ends with '#', so the string holds one '#'
			// per stored user.
			history_info += account + ":" + pwd + ":" + uid + "#";

		}

		// Only the fourth argument carries data; the first three are passed empty.
		mUserInfo.saveUserInfo("", "", "", history_info);

	}

	/**
	 * data_type must not be null, because equals is called on it after the other work is done.
	 */
	public static void setExtData(Context context, String data_type,
                                  String role_id, String role_name, String role_grade,
                                  String server_id, String server_name, String gold,
                                  String hang, String familyname, String crtime, String upgradetime) {
		Log.i("kk", "额外信息场景" + data_type + "角色id" + role_id + "角色名"
				+ role_name + "角色等级" + role_grade + "服务器id" + server_id
				+ "服务器名" + server_name + "游戏币余额" + gold + "帮派" + familyname
				+ "创建时间" + crtime + "升级时间" + upgradetime);
		FApi.setExtData(context, data_type, role_id, role_name, role_grade,
				server_id, server_name, gold, hang, familyname, crtime,
				upgradetime);
		getRoleinfo(context, data_type, role_id, role_name, role_grade,
				server_id, server_name, gold, hang, familyname, crtime,
				upgradetime);
		// These five keys under "gameuser" are the role cache that Myexit clears when the player
		// really exits.
		SeferenceGame.getInstance(context).savePreferenceData("gameuser",
				"zoneId", server_id);
		SeferenceGame.getInstance(context).savePreferenceData("gameuser",
				"zoneName", server_name);
		SeferenceGame.getInstance(context).savePreferenceData("gameuser",
				"roleId", role_id);
		SeferenceGame.getInstance(context).savePreferenceData("gameuser",
				"roleName", role_name);
		SeferenceGame.getInstance(context).savePreferenceData("gameuser",
				"roleLevel", role_grade);
		// Only the "enterServer" scene starts PushService; other scenes just report and cache the
		// data.
		if(data_type.equals("enterServer")){
			Intent intent=new Intent(context,PushService.class);
			context.startService(intent);
		}

	}

	/**
	 * Only logs. Nothing is initialised here, so initInterface is still needed.
	 */
	public static void applicationInit(Context context) {
		Log.i("kk","applicationInit");
		
	}

	public static void exit(Activity activity, ExitListener exitListener) {
		Log.i("kk", "---exit--");

		mExitListener = exitListener;
		FApi.exit(activity, exitListener);
	}

	/**
	 * Shows the SDK's own exit dialog. The exit button runs Loginout.ExitLoginout with the shared
	 * handler; its later code 11 or 20 calls ExitSuccess on the listener stored here.
	 */
	public static void Myexit(final Activity activity, final ExitListener exitlistener) {
		Log.i("kk", "---exit--");

		mExitListener = exitlistener;
		exitdialog = new Exitdialog(activity, AppConfig.resourceId(activity, "jl_MyDialog", "style"),
				new Exitdialog.Exitdialoglistener() {

					@Override
					public void onClick(View v) {
						if (v.getId() == AppConfig.resourceId(activity, "dialog_exit", "id")) {
							Loginout.ExitLoginout(activity, handler);
							exitdialog.dismiss();

						} else if (v.getId() == AppConfig.resourceId(activity, "dialog_cancel", "id")) {
							exitlistener.fail("fail");
							exitdialog.dismiss();
							return; // 取消退出：游戏继续，保留角色数据和在线上报

						}
						// Reached after the exit branch, and also for a click on a view matching
						// neither id. It clears the role cache and stops PushService.
						SeferenceGame.getInstance(activity).clearPreferenceData("gameuser");
						PushService.closeSchedule();
						Intent intent=new Intent(activity,PushService.class);
						activity.stopService(intent);

					}
                });

		exitdialog.show();
	}

	/**
	 * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
	 * first loads JLApi. Codes 1 and 2 go to onSuccess, 3 to onLogout, and 11 and 20 to
	 * ExitSuccess. Other codes are ignored, and exceptions thrown by listeners are caught here.
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			try {
				switch (msg.what) {
				case 1:
				case 2:
					apiListenerInfo.onSuccess(msg.obj);

					break;
				case 3:
					userlistenerinfo.onLogout(msg.obj);

					break;
				case 20:
					mExitListener.ExitSuccess("exit");
					break;
				case 11:
					mExitListener.ExitSuccess("exit");
					break;
				default:
					break;
				}
			} catch (Exception e) {
			}
		}

	};

	/**
	 * Reports the role to JlSDK using the stored appId, appKey and uid plus the agent. Both
	 * callbacks are empty, so the game never sees the outcome.
	 */
	private static void getRoleinfo(final Context context, String data_type,
                                    String role_id, String role_name, String role_grade,
                                    String server_id, String server_name, String gold,
                                    String hang, String familyname, String crtime, String upgradetime) {
		try {
			String Agent = Utils.getAgent(context);
			Utils.getSeferencegame(context);
			JlSDK.get().startRoleinfo(context, AppConfig.appId, AppConfig.appKey,
					Agent, AppConfig.uid, server_id, server_name, role_id, role_name,
					role_grade, data_type, gold, hang, familyname, crtime, upgradetime, new CallBackString() {

						@Override
						public void onResponse(String response) {
						}

						@Override
						public void onFailure(int errorCode, String msg) {
						}
					});
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the game URL as kept by Utils in preferences.
	 */
	public static String getGameurl(Activity activity){
		return Utils.getGameurlSeference(activity);
	}

    /**
     * FApi decides whether the key event was consumed. The caller should return this value from
     * its own onKeyDown.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event, Activity activity) {
		return FApi.onKeyDown(keyCode, event, activity);
    }

}
