/*
 * Drives phone-number registration: the user asks for an SMS code, a background thread ticks once
 * per second to run a 60-second countdown on the code button, and the entered code is then sent to
 * register the account. Network callbacks never touch views directly; they pass results to the
 * handler with what-codes 3 (code sent), 4 (registered) and 20 (error text), while the ticker
 * thread posts 19. The handler drops every message once the fragment has no activity. The ticking
 * flag and the ticker reference together decide when the countdown thread exits.
 */
package com.jl.sdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.CodeMsg;
import com.jl.sdk.model.LoginMessage;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.Utils;

import org.json.JSONException;

/**
 * 手机号注册
 */
public class JlPhoneRegisterFragment extends JlBaseFragment implements View.OnClickListener {
	private ImageView mIvback;
	private EditText mEtphone;
	private EditText mEtcode;
	private Button mBtcode;
	private Button mBtrercode;
	private LinearLayout mLtermsofservice; //服务条款
	private String phone;
	private String code;
	private String codeet;
	/**
	 * Shared with the countdown thread, hence volatile; clearing it makes the loop exit after its
	 * current sleep.
	 */
	private volatile boolean ticking=true;  
	/**
	 * Only the thread stored here keeps looping, so starting a new countdown makes any earlier
	 * thread stop at its next check.
	 */
	private volatile Thread ticker; // 当前的倒计时线程
	/**
	 * Ticks counted by the handler on what 19; the label shows 60 minus this value, and at 60 the
	 * countdown ends.
	 */
	private int elapsedSeconds = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(AppConfig.resourceId(getActivity(),"jl_phoneregister", "layout"), container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	private void initView() {
		mIvback = (ImageView) getView().findViewById(AppConfig.resourceId(getActivity(),"ky_ivback", "id"));
		mIvback.setOnClickListener(this);
		mEtphone= (EditText) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_edit_phone", "id"));
		mEtcode= (EditText) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_edit_code", "id"));
		mBtcode= (Button) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_btcode", "id"));
		mBtcode.setOnClickListener(this);
		mBtrercode= (Button) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_phoneregister", "id"));
		mBtrercode.setOnClickListener(this);
		mLtermsofservice = (LinearLayout) getView().findViewById(AppConfig.resourceId(getActivity(), "termsofservice", "id"));
		mLtermsofservice.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		 // Stopping the countdown before leaving keeps the ticker thread from posting further
		 // ticks.
		 if(v.getId()==AppConfig.resourceId(getActivity(), "ky_ivback", "id")){ 
			 ticking=false;
			 getActivity().onBackPressed();
		}else if(v.getId()==AppConfig.resourceId(getActivity(), "ky_btcode", "id")){
			 phone=mEtphone.getText().toString().trim();
			// A blank phone number returns early, so no request is sent and no countdown starts.
			if(TextUtils.isEmpty(phone)){
				showMsg(AppConfig.getString(getActivity(), "enter_phone"));
				return ;				
			}			
			getCode(phone);
			ticking=true;
		     // The button stays unclickable until the handler reaches zero and re-enables it.
		     mBtcode.setClickable(false);
		     mBtcode.setText("发送60秒");
		    ticker = new Thread(new Runnable(){
               public void run() {
                 // Each pass posts one tick and sleeps about a second; an interrupt is only
                 // logged, so the loop carries on until ticking is cleared or another thread
                 // replaces this one.
                 while (ticking && ticker == Thread.currentThread()) {
                      handler.sendEmptyMessage(19);
                     try {
                         Thread.sleep(1000);
                     } catch (InterruptedException e) {
                         e.printStackTrace();
                     }
                 }
             }});
		    ticker.start();
	
		}else if(v.getId()==AppConfig.resourceId(getActivity(), "ky_phoneregister", "id")){
			phone=mEtphone.getText().toString().trim();
			codeet=mEtcode.getText().toString().trim();
			// The phone number is not checked here; only an empty code returns early.
			if(TextUtils.isEmpty(codeet)){
				showMsg(AppConfig.getString(getActivity(), "enter_code"));
				return ;				
			}
				// The verification code fills the code argument, while password and invite code go
				// out as empty strings.
				getRegister(phone,"",codeet,"");
		}else if (v.getId() == AppConfig.resourceId(getActivity(), "termsofservice", "id")) {
			Intent intent = new Intent();
			// The viewer activity receives the terms URL under the extra key url.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("url", AppConfig.TERMSOFSERVICEURL);
			intent.setClass(getActivity(), JlUserinfoActivity.class);
			startActivity(intent);
		
		}
	}
	
	/**
	 * 获取验证码
	 */
	public void getCode(String phone){
		final String netErr = AppConfig.getString(getActivity(), "net_err"); // 结果到达时可能已离开界面
		JlSDK.get().startRequestSMS(getActivity(), AppConfig.appId, AppConfig.appKey, Utils.getAgent(getActivity()), phone, "1", new CallBackString() {
			@Override
			public void onResponse(String response) {
				if (response!=null) {
					try {
						CodeMsg msg=(CodeMsg) JSONParse.parseRequestSMS(response);
						// A true result passes the whole CodeMsg on code 3; a false one forwards
						// the server's own message on code 20.
						if (msg.getResult()) {
							sendData(3, msg, handler);
						} else {
							sendData(20, msg.getMsg(),  handler);
						}
					} catch (JSONException e) {				
						e.printStackTrace();
						sendData(20, netErr, handler);
					}				
				} else {
					sendData(20, netErr, handler);
				}
				
			}
			
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				sendData(20, netErr, handler);
			}
		});
		
		
	}

	 /**
	  * Built with the no-argument constructor, so it is bound to the looper of the thread that
	  * creates the fragment, and all view updates run there.
	  */
	 private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if (getActivity() == null) {
				return; // 已离开界面，迟到的结果不再更新界面（登录结果已交给游戏）
			}
			switch (msg.what) {
			  case  3:
				 CodeMsg codemsg=(CodeMsg) msg.obj;				 
				 code=codemsg.getCode();				 
				 showMsg(codemsg.getMsg());
				 break;
			case 4:
				LoginMessage info = (LoginMessage) msg.obj;
				// On registration success this saves user data, hands getValid() to turnToIntent,
				// shows the success text and closes the hosting activity.
				JLApi.saveUserToSd(getActivity());
				turnToIntent(info.getValid());
				showMsg(AppConfig.getString(getActivity(), "login_success"));
				getActivity().finish();
				break;
			case 19:
				// Example: with elapsedSeconds at 5, the label is built from the send and second
				// strings around 55; once it reaches 60, the button is re-enabled, the loop flag
				// is cleared and the counter is reset.
				if(60 - elapsedSeconds == 0){
					 mBtcode.setClickable(true);
					 ticking=false;
					 mBtcode.setText(AppConfig.getString(getActivity(), "get_code"));
					 elapsedSeconds = 0;
				}else{
					mBtcode.setText(AppConfig.getString(getActivity(), "send")+ (60 - elapsedSeconds)+AppConfig.getString(getActivity(), "second"));
				}
				elapsedSeconds++;
				break;
			case 20:
				String msStr=(String) msg.obj;
				showMsg(msStr);
				break;
				
			default:
				break;
			}
		};
	 };
	 @Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the flag here ends the countdown thread after its current sleep, even if the
		// back button was never used.
		ticking=false;
	}

	/**
	 * 注册
	 */
	public void getRegister(final String username, final String password, String code,
			String inviteCode) {
		final String netErr = AppConfig.getString(getActivity(), "net_err"); // 结果到达时可能已离开界面
		JlSDK.get().startRegister(getActivity(), AppConfig.appId, AppConfig.appKey, 
				 Utils.getAgent(getActivity()), username, password, code,inviteCode, new CallBackString() {			
			@Override
			public void onResponse(String response) {
				if (response != null) {
					try {
						LoginMessage message = (LoginMessage) JSONParse.parseRegister(response);
						if (message.getResult()) {
							// On success, the session token, time, uid, user name and server URLs
							// are written to static AppConfig fields that outlive this fragment.
							AppConfig.gametoken = message.getGametoken();
							AppConfig.time = message.getTime();
							AppConfig.uid = message.getUid();
							AppConfig.userName = username;
							AppConfig.USERURL = message.getUserurl();
							AppConfig.ORDERURL = message.getOrderurl();
							AppConfig.LIBAOURL = message.getLibaourl();
							AppConfig.SERVICEURL = message.getServiceurl();
							AppConfig.TUIJIANURL = message.getTuijianurl();
							Utils.saveSeferencegameuser(getActivity(), message);
							// Called directly in the callback rather than in the handler, so it
							// runs even when the handler later drops message 4 because the
							// activity is gone.
							wrapaLoginInfo("success", message.getMsg(), username, message.getUid(), message.getTime(), message.getGametoken(), AppConfig.Sessid);
					        // No password is collected on this screen, so codeet, the verification
					        // code typed here, is what gets saved with the account.
					        mSeference.saveAccount(username, codeet, message.getUid());
					        AppConfig.saveMap(username, codeet, message.getUid());
					        sendData(4, message, handler);
						} else {
							sendData(20, message.getMsg(), handler);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						sendData(20, netErr, handler);
					}
				} else {
					sendData(20, netErr, handler);
				}
			}
			
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// The numeric error code is appended to the generic error text; errorMsg is not
				// shown.
				sendData(20, netErr + errorCode, handler);
			}
		});
	}
	
	
}
