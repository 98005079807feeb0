/*
 * Turns JSON response bodies from the SDK's server into model objects, with one static method per
 * request type. Each method copies the top-level "result" flag and "msg" text into its model. Only
 * when result is true does it copy fields from the nested "data" object. Missing keys fall back to
 * the org.json opt defaults (false, empty string or 0), so absent fields do not cause errors,
 * while malformed JSON raises JSONException from the JSONObject constructor. The pay-options
 * parser also writes the payment address into the static AppConfig.PURL, a field visible outside
 * this class.
 */
package com.jl.sdk.httpnew;

import com.jl.sdk.config.AppConfig;
import com.jl.sdk.model.CodeMsg;
import com.jl.sdk.model.InitMsg;
import com.jl.sdk.model.LoginMessage;
import com.jl.sdk.model.Msg;
import com.jl.sdk.model.MsmPay;
import com.jl.sdk.model.PayConfig;
import com.jl.sdk.model.PayData;
import com.jl.sdk.model.PayMsg;
import com.jl.sdk.model.Reward;
import com.jl.sdk.model.UpdateApp;
import com.jl.sdk.model.Valid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own. Every method returns its model typed as Object, so the caller must
 * cast it to the concrete type, e.g. InitMsg from parseInitMsg.
 */
public class JSONParse
{
	/**
	 * 解析返回结果 初始化
	 */
	public static Object parseInitMsg(String data) throws JSONException
    {
        InitMsg initMsg = new InitMsg();
        JSONObject jsonObject = new JSONObject(data);
        // A missing or non-boolean "result" reads as false, so only an explicit true leads into
        // the data block.
        boolean result = jsonObject.optBoolean("result");
		initMsg.setResult(result);
		initMsg.setMsg(jsonObject.optString("msg"));
		
		if(result)
		{
			// Reached only when result is true. The "data" object must then be present, since its
			// fields are read without a null check.
			JSONObject object=jsonObject.optJSONObject("data");
			initMsg.setToken(object.optString("token"));
			initMsg.setSessid(object.optString("sessid"));
			initMsg.setQq(object.optString("qq"));
			initMsg.setPhone(object.optString("phone"));
			initMsg.setFpwd(object.optString("fpwd"));
			initMsg.setDscret(object.optString("dscret"));
			initMsg.setLibaofloat(object.optString("libaofloat"));
			initMsg.setUserfloat(object.optString("userfloat"));
			initMsg.setServicefloat(object.optString("servicefloat"));
			initMsg.setTuijianfloat(object.optString("tuijianfloat"));
			initMsg.setLibaonew(object.optString("libaonew"));
			initMsg.setServicenew(object.optString("servicenew"));
			// The server key "agree" fills the terms-of-service field, so the JSON name and the
			// setter name differ here.
			initMsg.setTermsofservice(object.optString("agree"));
		}
		return initMsg;
    }
    
    /**
     * 解析返回结果 检测更新
     */
	public static Object parseUpdateApp(String data) throws JSONException
    {
		UpdateApp updateApp= new UpdateApp();
        JSONObject jsonObject = new JSONObject(data);
		boolean result = jsonObject.optBoolean("result");
		updateApp.setResult(result);
		updateApp.setMsg(jsonObject.optString("msg"));
		if(result)
		{
			JSONObject object=jsonObject.optJSONObject("data");
			updateApp.setAnnouncemenstatus(object.optBoolean("announcemenstatus"));
			updateApp.setAnnouncementurl(object.optString("announcementurl"));
			updateApp.setUpdatecontent(object.optString("updatecontent"));
			updateApp.setNewversion(object.optBoolean("newversion"));
			updateApp.setVersionurl(object.optString("versionurl"));
			// Unlike the opt calls around it, getString throws JSONException when "updatetype" is
			// absent, so a successful update response must include that key.
			updateApp.setUpdatetype(object.getString("updatetype"));
		}
		return updateApp;
    }
	
	/**
	 * 获取验证码
	 */
	public static Object parseRequestSMS(String data) throws JSONException {
		CodeMsg codeMsg = new CodeMsg();
		JSONObject object = new JSONObject(data);
		boolean result = object.optBoolean("result");
		codeMsg.setResult(result);
		codeMsg.setMsg(object.optString("msg"));
        if (result)
        {
        	JSONObject jsonObject = object.optJSONObject("data");
			codeMsg.setCode(jsonObject.optString("code"));
		}
		return codeMsg;
	}
	
	/**
	 * 注册和登陆
	 */
	public static Object parseRegister(String data) throws JSONException 
	{
		LoginMessage logMessage=new LoginMessage();
		JSONObject jsonObject = new JSONObject(data);
		boolean result = jsonObject.optBoolean("result");
		logMessage.setResult(result);
		logMessage.setMsg(jsonObject.optString("msg"));
		if (result)
		{
			JSONObject object=jsonObject.optJSONObject("data");
			logMessage.setGametoken(object.optString("gametoken"));
			logMessage.setTime(object.optString("time"));
			logMessage.setUid(object.optString("uid"));
			logMessage.setUserurl(object.optString("userurl"));
			logMessage.setOrderurl(object.optString("orderurl"));
			logMessage.setUname(object.optString("uname"));
			logMessage.setPwd(object.optString("pwd"));
			logMessage.setLibaourl(object.optString("libaourl"));
			// The keys "service" and "tuijian" feed the setters ending in url, so the JSON names
			// and setter names do not match.
			logMessage.setServiceurl(object.optString("service"));
			logMessage.setTuijianurl(object.optString("tuijian"));
			logMessage.setValid(object.optString("valid"));
			logMessage.setGameurl(object.optString("gameurl"));
		}
		return logMessage;
	}
	
	
	/**
	 * 获取充值选项
	 */
	public static Object parseGetPay(String data) throws JSONException
    {
		PayConfig payConfig=new PayConfig();
		List<PayData> paylist = new ArrayList<PayData>();
		List<Reward> reward=new ArrayList<Reward>();
		JSONObject object=new JSONObject(data);
		boolean result = object.optBoolean("result");
		payConfig.setResult(result);
		payConfig.setMsg(object.optString("msg"));
		if(result)
		{
			JSONObject jsonObject = object.optJSONObject("data");
			// optInt yields 0 for a missing key and converts numeric strings, e.g. "glod":"500"
			// gives 500.
			payConfig.setGlod(jsonObject.optInt("glod"));
			payConfig.setMoney(jsonObject.optInt("money"));
			payConfig.setRate(jsonObject.optInt("rate"));
			payConfig.setActivity(jsonObject.optString("activity"));
			// Writes shared static state: each successful call overwrites AppConfig.PURL, with an
			// empty string if "purl" is missing.
			AppConfig.PURL = jsonObject.optString("purl");
			
			// On success both "paylist" and "reward" arrays must exist, and each element is cast
			// to JSONObject, so entries must be objects. One PayData is built per entry, in server
			// order.
			JSONArray jsonArray=jsonObject.optJSONArray("paylist");
			for (int i=0;i<jsonArray.length();i++)
			 {
				 JSONObject jsonObj=(JSONObject) jsonArray.opt(i);
				 PayData paydata=new PayData();
				 paydata.setOverdrawn(jsonObj.optLong("overdrawn"));
				 paydata.setPaychar(jsonObj.optString("paychar"));
				 paydata.setPayname(jsonObj.optString("payname"));
				 paylist.add(paydata);
			 }
			payConfig.setPaylist(paylist);
			JSONArray rewardArray=jsonObject.optJSONArray("reward");
			// Each reward pairs an integer amount with a decimal award, e.g.
			// {"amount":100,"award":5.5} gives amount 100 and award 5.5. A missing award becomes
			// NaN through optDouble.
			for (int i=0;i<rewardArray.length();i++)
			 {
				 JSONObject jsonObj=(JSONObject) rewardArray.opt(i);
				 Reward rw=new Reward();
				 rw.setAmount(jsonObj.optInt("amount"));
				 rw.setAward(jsonObj.optDouble("award"));
				 reward.add(rw);
			 }
			payConfig.setReward(reward);
		}
		return payConfig;
    }
	
	/**
	 * 充值
	 */
	public static Object parseCenterToPay(String data) throws JSONException
    {
		PayMsg payMsg=new PayMsg();
		JSONObject object=new JSONObject(data);
		boolean result=object.optBoolean("result");
		payMsg.setResult(result);
		payMsg.setMsg(object.optString("msg"));
		if (result)
		{
			JSONObject jsonObject=object.optJSONObject("data");
			// A success without "data" is accepted here; PayUrl and Billno then keep the model's
			// defaults. These keys are capitalised and matched case-sensitively.
			if(jsonObject!=null)
			{
				payMsg.setPayUrl(jsonObject.optString("PayUrl"));
				payMsg.setBillno(jsonObject.optString("Billno"));
			}
		}
		return payMsg;
    }
	
	/**
	 * 注销账号
	 */
	public static Object parseLoginout(String data) throws JSONException
    {
		Msg msg=new Msg();
		JSONObject object=new JSONObject(data);
		// Only the result flag and message are read; any data payload in the response is ignored.
		msg.setResult(object.optBoolean("result"));
		msg.setMsg(object.optString("msg"));
		return msg;
    }
	
	/**
	 * 短信充值
	 */
	public static Object parseCenteMsmPay(String data) throws JSONException
    {
		MsmPay msmPay=new MsmPay();
		JSONObject object=new JSONObject(data);
		boolean result=object.optBoolean("result");
		msmPay.setResult(result);
		msmPay.setMsg(object.optString("msg"));
		if (result)
		{
			JSONObject jsonObject=object.optJSONObject("data");
			// As in parseCenterToPay, a success without "data" is accepted and leaves the pay
			// fields at the model's defaults.
			if(jsonObject!=null)
			{
				msmPay.setPayurl(jsonObject.optString("PayUrl"));
				msmPay.setBillno(jsonObject.optString("Billno"));
				msmPay.setMchntOrderNo(jsonObject.optString("mchntOrderNo"));
				
				// The nested "extinfo" object is optional. When it is absent, the SMS fields stay
				// unset while the pay URL and bill numbers are still kept.
				JSONObject mJsonObject=jsonObject.optJSONObject("extinfo");
				if(mJsonObject!=null)
				{
					msmPay.setMz(mJsonObject.optString("mz"));
					msmPay.setOid(mJsonObject.optString("oid"));
					msmPay.setSessid(mJsonObject.optString("sessid"));
					msmPay.setSpid(mJsonObject.optString("spid"));
					msmPay.setSpurl(mJsonObject.optString("spurl"));
					msmPay.setWzm(mJsonObject.optString("wzm"));
					msmPay.setSign(mJsonObject.optString("sign"));
				}
			}
		}
		return msmPay;
    }
	
	/**
	 * 实名认证
	 */
	public static Object parseRequestshiming(String data) throws JSONException
    {
		Valid valid=new Valid();
		JSONObject object=new JSONObject(data);
		boolean result=object.optBoolean("result");
		valid.setResult(result);
		valid.setMsg(object.optString("msg"));
		if(result)
		{
			JSONObject jsonObject=object.optJSONObject("data");
			// The same precondition applies as in the other parsers: a true result needs a "data"
			// object, whose "valid" value is stored as a string.
			valid.setValid(jsonObject.optString("valid"));
		}
		return valid;
    }
}
