/*
 * Registers an account from a user name and password, and links to phone registration and to the
 * terms-of-service page. A register tap requires a non-empty name, then a non-empty password,
 * before calling the register endpoint. The callback either stores session values in AppConfig,
 * saves the account, reports the login through wrapaLoginInfo and posts code 4, or posts code 20
 * with error text. The handler then shows the message and, on success, saves user data and
 * finishes the activity.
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
import android.widget.TextView;

import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.LoginMessage;
import com.jl.sdk.model.Msg;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.Utils;

import org.json.JSONException;

/**
 * 用户名注册
 */
public class JlUserRegisterFragment extends JlBaseFragment implements
		View.OnClickListener {
	private String user;
	private String password;
	private Button mBtregister;
	private EditText mEtusername;
	private EditText mEtpwd;
	private TextView mTphonetv;
	private ImageView mIback;// 返回
	private LinearLayout mLtermsofservice; //服务条款
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(AppConfig.resourceId(getActivity(),
				"jl_userregiseter", "layout"), container, false);
		// A clickable root consumes touches on empty areas, so they do not fall through to views
		// beneath this fragment.
		view.setClickable(true); // 把根视图设置成可点击
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	private void initView() {
		mEtpwd = (EditText) getView().findViewById(
				AppConfig
						.resourceId(getActivity(), "ky_edit_rgpwd", "id"));
		mEtusername = (EditText) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_editrg_user", "id"));
		mBtregister = (Button) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_userregiseter_bt", "id"));
		mBtregister.setOnClickListener(this);
		mIback = (ImageView) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_ivback", "id"));
		mIback.setOnClickListener(this);
		mTphonetv = (TextView) getView().findViewById(AppConfig.resourceId(getActivity(), "ky_phonetv", "id"));
		mTphonetv.setOnClickListener(this);
		mLtermsofservice = (LinearLayout) getView().findViewById(AppConfig.resourceId(getActivity(), "termsofservice", "id"));
		mLtermsofservice.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {		
		  if(v.getId()==AppConfig.resourceId(getActivity(), "ky_userregiseter_bt", "id")){
		    	 // Both fields are trimmed, so input made only of spaces counts as empty.
		    	 user=mEtusername.getText().toString().trim();
				 password=mEtpwd.getText().toString().trim();
				// The name is checked before the password, so only one prompt appears when both
				// are blank.
				if(TextUtils.isEmpty(user)){	
					showMsg(AppConfig.getString(getActivity(), "enter_account"));
						return ;
					} else if(TextUtils.isEmpty(password)) {			
							showMsg(AppConfig.getString(getActivity(), "enter_pwd"));
							return ;
						}
				        // Code and invite code are passed as empty strings.
				        getRegister(user,password,"","");
		        }else if(v.getId()==AppConfig.resourceId(getActivity(), "ky_ivback", "id")){
					getActivity().onBackPressed();
				} else if(v.getId()==AppConfig.resourceId(getActivity(), "ky_phonetv", "id")){
					JlPhoneRegisterFragment fragment=new JlPhoneRegisterFragment();
					// Phone registration is added into the kycontent container through the base
					// class helper.
					addFragmentToActivity(getFragmentManager(), fragment, AppConfig.resourceId(getActivity(), "kycontent", "id"));
				}else if (v.getId() == AppConfig.resourceId(getActivity(), "termsofservice", "id")) {
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("url", AppConfig.TERMSOFSERVICEURL);
					intent.setClass(getActivity(), JlUserinfoActivity.class);
					startActivity(intent);
				}
	}
	
	//确认注册请求 
		public void getRegister(final String username,final String password, String code, String inviteCode) {
			final String netErr = AppConfig.getString(getActivity(), "net_err"); // 结果到达时可能已离开界面
			JlSDK.get().startRegister(getActivity(), AppConfig.appId, AppConfig.appKey, 
					 Utils.getAgent(getActivity()), username, password, code,inviteCode, new CallBackString() {			
				@Override
				public void onResponse(String response) {
					if (response != null) {
						try {
							LoginMessage message = (LoginMessage) JSONParse.parseRegister(response);
							if (message.getResult()) {
								// Success copies token, time, uid, name and server URLs into
								// static AppConfig fields before any UI update.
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
								// Called inside the callback, so the login result is reported even
								// if the handler later drops message 4 because the activity is
								// gone.
								wrapaLoginInfo("success", message.getMsg(), username, message.getUid(), message.getTime(), message.getGametoken(), AppConfig.Sessid);
						        // Unlike phone registration, the typed password is what gets saved
						        // with the account.
						        mSeference.saveAccount(username, password, message.getUid());
						        AppConfig.saveMap(username, password, message.getUid());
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
					// The numeric error code is appended to the generic error text; errorMsg is
					// not shown.
					sendData(20, netErr + errorCode, handler);
				}
			});
		}
		
		
		
		 /**
		  * Handles the codes posted by the register callback: 4 finishes the login flow and 20
		  * shows error text; the activity check drops messages once the fragment detaches.
		  */
		 private Handler handler = new Handler(){
				public void handleMessage(Message msg) {
					if (getActivity() == null) {
						return; // 已离开界面，迟到的结果不再更新界面（登录结果已交给游戏）
					}
					switch (msg.what) {
					  case  3:
						 Msg codemsg=(Msg) msg.obj;
						 showMsg(codemsg.getMsg());
						 break;
					case 4:
					  LoginMessage info = (LoginMessage) msg.obj;
				    	// Saves user data, shows a fixed success text, hands getValid() to
				    	// turnToIntent and closes the hosting activity.
				    	JLApi.saveUserToSd(getActivity());
				    	showMsg("登录成功");
				    	turnToIntent(info.getValid());
				    	getActivity().finish();											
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
	
	
	
	
}
