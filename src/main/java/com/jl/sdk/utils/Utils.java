/*
 * Static helpers for the SDK: network checks through ConnectivityManager, UTF-8 conversion that
 * returns empty results instead of throwing, a channel lookup from the installed APK's entry names
 * or the jl.properties asset, and reads and writes of session, token, URL and flag values in named
 * preference files through Seference. The loaders fill AppConfig static fields only when they are
 * empty, so values already in memory take precedence over stored ones. getmap builds a request
 * signature from the map's values in sorted key order with appkey appended, passed to
 * SecurityUtils.getMD5Str.
 */
package com.jl.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.jl.sdk.config.AppConfig;
import com.jl.sdk.model.LoginMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Utils {

	private static final String ENCODING_UTF8 = "UTF-8";	
	
	
	/**
	 * 网络是否可用
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {  
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // ni is null when no network is active, which gives false rather than an exception.
        if (ni != null) return ni.isAvailable();  
        else return false;
	}
	
	/**
	 * 当前的 网路类型
	 * @param context
	 * @return
	 */
	public static String NetWork_Type(Context context){
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		 NetworkInfo ni = cm.getActiveNetworkInfo();
		 return ni == null ? "" : ni.getTypeName(); // 无网络连接时为 ""
		
	}
		
	
	/**
	 * 是否连接：数据流量
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public static boolean isMobileDataEnable(Context context) throws Exception {  
        boolean isMobileDataEnable = false;  
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);   
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // 无移动网络的设备为 null
        isMobileDataEnable = mobile != null && mobile.isConnectedOrConnecting();  
          
        return isMobileDataEnable;  
   }  
	
	
	  /**
	   * 是否连接 ： wifi
	   * @param context
	   * @return
	   * @throws Exception
	   */
	public static boolean isWifiDataEnable(Context context) throws Exception{

		boolean isWifiDataEnable = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // 无 Wi-Fi 的设备为 null
		isWifiDataEnable = wifi != null && wifi.isConnectedOrConnecting();

		return isWifiDataEnable;
	}
	
	public static byte[] getUTF8Bytes(String data) {
		if (data == null) {
			return  new byte[0];
		}
		try {
			// Every Java platform must support UTF-8, so the fallback below is reached only if
			// that lookup fails.
			return data.getBytes(ENCODING_UTF8);
		}
		catch (UnsupportedEncodingException e) {
			// fall back to modified UTF-8 below
		}
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			// writeUTF emits modified UTF-8, a 2-byte length followed by bytes that encode NUL and
			// supplementary characters differently from standard UTF-8; a string whose encoding
			// exceeds 65535 bytes throws here and ends in the empty array.
			dataOut.writeUTF(data);
			byte[] bytes = byteOut.toByteArray();
			byteOut.close();
			dataOut.close();
			// strip the 2-byte length prefix written by writeUTF
			byte[] strBytes = new byte[bytes.length - 2];
			System.arraycopy(bytes, 2, strBytes, 0, strBytes.length);
			return  strBytes;
		}
		catch (IOException ioe) {
			// ignore
		}
		// Reached only when both encodings fail; callers never receive null.
		return  new byte[0];
	}
	
	public static String getUTF8String(byte[] data) {
		if (data == null) {
			return  "";
		}
		return  getUTF8String(data, 0, data.length);
	}
	
	public static String getUTF8String(byte[] data, int startPos, int length) {
		if (data == null) {
			return  "";
		}
		try {
			// startPos and length must lie within data; otherwise String throws
			// IndexOutOfBoundsException, which is not caught here.
			return new String(data, startPos, length, ENCODING_UTF8);
		}
		catch (UnsupportedEncodingException e) {
			// ignore
		}
		return  "";
	}
	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}
	
	
	
	/**
	 * 获取 全局channel
	 * @param context
	 * @return
	 */
	public static String getAgent(Context context){
		Properties properties=new Properties();
		String chanel=Utils.getChannel(context);
		// A channel containing "appbox_" is replaced by what FileHelper.readSDFile returns for
		// "kygame".
		if(chanel.indexOf("appbox_")!=-1){
			chanel=FileHelper.readSDFile("kygame");
		}
		// An empty result falls back to the "agent" property of the jl.properties asset, with the
		// same "appbox_" substitution; if the file read is empty there, the property value is
		// kept.
		if (!chanel.equals("")) return chanel;
		else {
			try (InputStream in = context.getAssets().open("jl.properties")) {
				properties.load(in);
				chanel=properties.getProperty("agent");
				if(chanel.indexOf("appbox_")!=-1){
					chanel=FileHelper.readSDFile("kygame");
					if(chanel.equals(""))chanel=properties.getProperty("agent");
				}
			}catch(Exception e ){
				// On failure chanel keeps whatever it held when the exception was thrown.
				e.printStackTrace();
			}
			
			
			return chanel;
		}		 
	}
	
	
	
	public static String getChannel(Context context){
		 // sourceDir is the installed APK path; the APK is opened as a zip so its entry names can
		 // be searched.
		 String apk=context.getApplicationInfo().sourceDir;
		 Log.e("kk",apk);
		 ZipFile zipfile = null;
		 String zipEntryName = "";
		 try {
		     zipfile = new ZipFile(apk);
		     Enumeration<? extends ZipEntry> entries = zipfile.entries();
		     while (entries.hasMoreElements()) {
		         ZipEntry entry = entries.nextElement();
		         String name = entry.getName();
		         // indexOf > 0 requires the marker after the first character, so a name that
		         // starts with "jltxchannel" does not match; the first matching entry wins.
		         if(name.indexOf("jltxchannel")>0){ 
		             zipEntryName = name;
		             Log.e("kk","==>"+zipEntryName);
		             break;
		         }
		     }
		 } catch (IOException e) {
		     zipEntryName = "";
		     Log.e("kk", e.getMessage());
		     e.printStackTrace();
		 } finally {
		     if (zipfile != null) {
		         try {
		             zipfile.close();
		         } catch (IOException e) { e.printStackTrace(); }
		     }
		 }
		 String[] arr=zipEntryName.split("_");
		 // Returns everything after the first underscore: "META-INF/jltxchannel_abc_1" splits into
		 // three parts, and the substring after "META-INF/jltxchannel_" is "abc_1". A name with no
		 // underscore, or no match at all, gives "".
		 if(arr!=null && arr.length>=2) return zipEntryName.substring(arr[0].length()+1);
		 else return "";
	}
	
	
	
	
	
	
	
	/**
	 * 获取版本
	 * @param context
	 * @return
	 */
	public static String getVersion(Context context){
		String version;
		Properties properties=new Properties();
		try (InputStream in = context.getAssets().open("jl.properties")) {
			properties.load(in);
			// An absent key yields null from getProperty; only failure to open or parse the asset
			// yields "0.0".
			version=properties.getProperty("version");
		} catch (Exception e) {
			version="0.0";
			e.printStackTrace();
		}
		return version;
	}
	public static void getSeferencegame(Context context) {
		Seference seference=new Seference(context);
		// Only empty in-memory values are loaded, from the "game" preference file.
		if (TextUtils.isEmpty(AppConfig.Sessid)) {
			AppConfig.Sessid=seference.getPreferenceData("game", "sessid");
		}
		if (TextUtils.isEmpty(AppConfig.Token)) {
			AppConfig.Token=seference.getPreferenceData("game", "token");
		}
	}
	public static void saveSeferencegameuser(Context context,LoginMessage lMessage) {
		// Any exception, such as from a null lMessage, is swallowed, and values already saved
		// before it stay written.
		try {
			Seference seference=new Seference(context);
			seference.savePreferenceData("gameuser", "userurl", lMessage.getUserurl());
			seference.savePreferenceData("gameuser", "orderurl", lMessage.getOrderurl());
			// The key "liboaurl" must match the one read in getSeferencegameuser.
			seference.savePreferenceData("gameuser", "liboaurl", lMessage.getLibaourl());
			seference.savePreferenceData("gameuser", "serviceurl", lMessage.getServiceurl());
			seference.savePreferenceData("gameuser", "tuijianurl", lMessage.getTuijianurl());
			seference.savePreferenceData("gameuser", "gameurl", lMessage.getGameurl());
			
			
						
					
			
			
		} catch (Exception e) {
		}
		
	}
	public static String getGameurlSeference(Context context) {
		Seference seference=new Seference(context);
		return seference.getPreferenceData("gameuser", "gameurl");
	}
	public static void getSeferencegameuser(Context context) {
		Seference seference=new Seference(context);
		// gameurl is stored but not loaded here; it is read on its own through
		// getGameurlSeference.
		if (TextUtils.isEmpty(AppConfig.USERURL)) {
			AppConfig.USERURL=seference.getPreferenceData("gameuser", "userurl");
		}
		if (TextUtils.isEmpty(AppConfig.ORDERURL)) {
			AppConfig.ORDERURL=seference.getPreferenceData("gameuser", "orderurl");
		}
		
		if (TextUtils.isEmpty(AppConfig.LIBAOURL)) {
			AppConfig.LIBAOURL=seference.getPreferenceData("gameuser", "liboaurl");
		}
		if (TextUtils.isEmpty(AppConfig.SERVICEURL)) {
			AppConfig.SERVICEURL=seference.getPreferenceData("gameuser", "serviceurl");
		}
		if (TextUtils.isEmpty(AppConfig.TUIJIANURL)) {
			AppConfig.TUIJIANURL=seference.getPreferenceData("gameuser", "tuijianurl");
		}
	}
	public static void saveSeferenceisshow(Context context,String isshow) {
		Seference seference=new Seference(context);
		seference.savePreferenceData("gameisshow", "isshow", isshow);
	}
	public static String getSeferenisshow(Context context) {
		Seference seference=new Seference(context);
		return seference.getPreferenceData("gameisshow", "isshow");
	}
	public static String getmap(Map<String, String> requestMap, String appkey) {
		// Keys are sorted in natural String order, so the signature does not depend on the map's
		// iteration order.
		Object[] array = requestMap.keySet().toArray();//获取 KEY
		Arrays.sort(array);//数组从小到大进行排序
		StringBuilder ss=new StringBuilder();
		for (Object keyt : array) {
			// Values are joined with no separator: {b=2, a=1} with appkey "k" gives "12k" before
			// hashing, and a null value adds the text "null".
			ss.append(requestMap.get(keyt));
		}
		return SecurityUtils.getMD5Str(ss.append(appkey).toString());
	}
	

}
