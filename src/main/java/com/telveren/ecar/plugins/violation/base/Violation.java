/*
 * Base for region-specific violation query plugins that ViolationFactory drives. Each subclass
 * configures a shared HTTP client, loads a captcha image, sends the query and parses result pages.
 * The public step field tells the caller which action is due next. Subclasses report failures
 * through setError, which keeps the exception in error so the factory can rethrow it with its type
 * intact.
 */
package com.telveren.ecar.plugins.violation.base;

import android.graphics.Bitmap;

import com.telveren.ecar.plugins.violation.base.bean.TrafficCarInfo;
import com.telveren.ecar.plugins.violation.base.bean.TrafficViolationRecord;
import com.telveren.ecar.plugins.violation.base.http.MyHTTPClient;

import java.util.List;
import java.util.Map;

/**
 * 抽象类
 * 
 * 
 */
public abstract class Violation {
	/**
	 * Step values read by ViolationFactory; LOAD_IMAGECODE_STEP and HTTP_REQUEST_STEP also mark
	 * there which phase of httpRequest failed.
	 */
	public static final int LOAD_IMAGECODE_STEP = 1;
	public static final int HTTP_REQUEST_STEP = 2;
	public static final int COMPLETE_STEP = 99;
	
	public static final String USERNAME_PARAMETER = "username";
	public static final String PASSWORD_PARAMETER = "password";
	public static final String IMAGECODE_PARAMETER = "imagecode";
	public MyHTTPClient myHTTPClient;
	/**
	 * Stays 0 until setFirstStep assigns it; ViolationFactory sets COMPLETE_STEP after a
	 * successful query.
	 */
	public int step = 0;
	public TrafficCarInfo trafficCarInfo;
	public ViolationException error;
	
	//构造函数
	public Violation() {
		myHTTPClient = new MyHTTPClient();
		// Both timeouts are set to 10 * 1000, that is 10000, before the subclass adjusts the
		// client.
		myHTTPClient.setTimeoutConnection(10 * 1000);
		myHTTPClient.setTimeoutSocket(10 * 1000);
		
		// Called from the base constructor, so a subclass override runs before the subclass's own
		// field initializers and must not depend on them; enableSetting runs only after it.
		setPreferences();
		myHTTPClient.enableSetting();
	}
	
	public abstract void setPreferences();

	public abstract void setFirstStep();
	
	public abstract long getPluginVersion();
	
	/**
	 * Releases the connection and then shuts the client down; does nothing if the client field is
	 * null.
	 */
	public void closeClient() {
		if (this.myHTTPClient != null) {
			this.myHTTPClient.releaseConnection();
			this.myHTTPClient.shutdown();
		}
	}
	
	/**
	 * Receives the records from every page after the client is closed; the return type is void, so
	 * the order must be changed in place.
	 */
	public abstract void sortResultList(List<TrafficViolationRecord> resultList);

	public abstract Bitmap loadImagecode();
	
	//查询违章
	public abstract String sendRequest(TrafficCarInfo trafficCarInfo, Map<String, String> params);
	 
	public abstract TrafficViolationRecord[] parseResponse(String content);
	
	public abstract String parseNextPageUrl(String content);
	
	/**
	 * Always throws; the exception is also kept in error so ViolationFactory.httpRequest rethrows
	 * it instead of wrapping it.
	 */
	protected void setError(ViolationException.ExceptionType type) throws ViolationException {
		this.error = ViolationException.createException(type);
		throw this.error;
	}
	
	protected void setError(ViolationException.ExceptionType type, String note) throws ViolationException {
		this.error = ViolationException.createException(type, note);
		throw this.error;
	}
}
