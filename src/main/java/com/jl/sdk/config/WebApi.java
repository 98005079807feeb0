/*
 * Holds the SDK's server endpoint URLs, a lookup of HTTP method per endpoint, and one helper that
 * sends a request. Callers pick an ACTION_ constant and pass it with their parameters and a
 * callback to startThreadRequest.
 */
package com.jl.sdk.config;

import android.content.Context;

import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.UrlHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class WebApi {
	/**
	 * Every ACTION_ URL is built by concatenating onto HOST, so changing it moves all endpoints;
	 * as compile-time constants they are inlined into callers, which must be recompiled.
	 */
	public static final String HOST = "https://api.gamesdk.example";
	
	public static final String ACTION_INIT = HOST + "/Api/Common/SdkInit"; //初始化
	public static final String ACTION_UPDATE = HOST + "/Api/Common/SdkUpdate"; //更新
	public static final String ACTION_SMS = HOST + "/Api/Common/RequestSMS"; //获取验证码
	public static final String ACTION_REGISTER = HOST + "/Api/Common/Register";//注册接口
	public static final String ACTION_LOGON = HOST + "/Api/Common/Login"; //登录
	public static final String ACTION_GETPAY = HOST + "/Api/Member/GetPay"; //道具购买
	public static final String ACTION_CENTERTOPAY = HOST + "/Api/Member/CenterToPay";//服务端回调接口
	public static final String ACTION_LOGINOUT = HOST + "/Api/Member/Loginout";//退出接口
	public static final String ACTION_RESETPWD = HOST + "/Api/Common/ResetPwd";//修改密码接口
	public static final String ACTION_ROLEINFO = HOST + "/Api/Rolemember/Roleinfo";//角色信息接口
	public static final String ACTION_SHIMING = HOST + "/Api/Member/Isshiming";//实名信息接口
	public static final String ACTION_ONLINE = HOST + "/Api/Member/online";//定时器上下线
	public static final String ACTION_THIRDINFO = HOST + "/Api/Member/ThirdInfo";//第三方用户注册
	public static final String ACTION_FUSIONINIT = HOST + "/Api/Common/FusionInit";//融合SDK初始化接口
	public static final String ACTION_FUSIONLOGIN = HOST + "/Api/Common/FusionLogin";//融合登录接口
	public static final String ACTION_FUSIONPAY = HOST + "/Api/Member/FusionPay";//融合订单生成接口
	public static final String ACTION_FUSIONVERBACK = HOST + "/Api/PayBack/VerBack";//融合渠道服务端回调接口

	
	/**
	 * Keyed by full URL, not path. Only the twelve actions from ACTION_INIT to ACTION_ONLINE are
	 * registered, so a lookup for the third-party or fusion actions returns null.
	 */
	public static Map<String, String> HttpTypeMap = new HashMap<String, String>();
	
	static{
		HttpTypeMap.put(ACTION_INIT, "post");
		HttpTypeMap.put(ACTION_UPDATE, "post");
		HttpTypeMap.put(ACTION_SMS, "post");
		HttpTypeMap.put(ACTION_REGISTER, "post");
		HttpTypeMap.put(ACTION_LOGON, "post");
		HttpTypeMap.put(ACTION_GETPAY, "post");
		HttpTypeMap.put(ACTION_CENTERTOPAY, "post");
		HttpTypeMap.put(ACTION_LOGINOUT, "post");
		HttpTypeMap.put(ACTION_RESETPWD, "post");
		HttpTypeMap.put(ACTION_ROLEINFO, "post");
		HttpTypeMap.put(ACTION_SHIMING, "post");
		HttpTypeMap.put(ACTION_ONLINE, "post");
	}
	
	/**
	 * 网络请求
	 * @param context   上下文
	 * @param action    请求的action
	 * @param callback  返回的处理类
	 * @param map       提交的数据
	 */
	public static void startThreadRequest(final Context context,  final String action, final CallBackString callback, Map<String, String> map) {
		// Sends every action as a POST regardless of HttpTypeMap, handing the context, URL,
		// parameter map and callback straight to UrlHttpUtil.
		UrlHttpUtil.post(context, action, map, callback);

	}

}
