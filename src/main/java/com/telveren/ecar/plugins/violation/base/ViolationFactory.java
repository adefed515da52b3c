/*
 * Loads a Violation subclass by class name through reflection and drives one query through it. A
 * constructor instantiates the plugin and calls setFirstStep. The caller then polls step(),
 * calling loadImagecode when the captcha step is due and httpRequest when the query step is due.
 * httpRequest sends the request and follows next-page links on the same HTTP client. It then marks
 * the plugin complete, closes the client and returns the records in the order the plugin sorted
 * them. Failures surface as ViolationException: either the plugin's recorded error or a wrapper
 * chosen by the phase that failed.
 */
package com.telveren.ecar.plugins.violation.base;

import android.graphics.Bitmap;

import com.telveren.ecar.plugins.violation.base.bean.TrafficCarInfo;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarNumber;
import com.telveren.ecar.plugins.violation.base.bean.TrafficViolationRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载每个地区的字段.
 */
public class ViolationFactory {
	/**
	 * The plugin instance; every method here delegates to it, and its step and error fields are
	 * read directly.
	 */
	public Violation violation;
	/**
	 * Last next-page link parsed; null once the final page has been reached.
	 */
	public String nextPageUrl;
	
	//构造函数
	public ViolationFactory(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// Needs a public no-argument constructor, which runs Violation's constructor and builds
		// the HTTP client; a class that is not a Violation fails the cast with ClassCastException.
		Class<?> c = Class.forName(className);
		this.violation = (Violation) c.newInstance();
		this.violation.setFirstStep();
	}
	//构造函数
	public ViolationFactory(String className, ClassLoader loader) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// Resolves and initializes the class through the given loader, so plugins outside the
		// app's own class path can be used.
		Class<?> c = Class.forName(className, true, loader);
		this.violation = (Violation) c.newInstance();
		this.violation.setFirstStep();
	}
	
	public static String getVersion() {
		return "1.0";
	}
	
	public long getPluginVersion() {
		return this.violation.getPluginVersion();
	}
	
	/**
	 * Reads the plugin's current step; readme's loop stops when this returns COMPLETE_STEP.
	 */
	public int step() {
		return this.violation.step;
	}
	
	//加载图片
	public Bitmap loadImagecode() {
		return this.violation.loadImagecode();
	}
	
	//查询违章情况
	public TrafficViolationRecord[] httpRequest(TrafficCarInfo trafficCarInfo, Map<String, String> params) throws ViolationException {
		// Stored on the plugin before the request so its parsing code can read the car being
		// queried.
		this.violation.trafficCarInfo = trafficCarInfo;
		List<TrafficViolationRecord> resultList = new ArrayList<TrafficViolationRecord>();
		
		// errorStep records which phase was running: LOAD_IMAGECODE_STEP during sendRequest,
		// HTTP_REQUEST_STEP during parsing and paging.
		int errorStep = 0;
		try {
			errorStep = Violation.LOAD_IMAGECODE_STEP;
			String s = this.violation.sendRequest(trafficCarInfo, params);
			errorStep = Violation.HTTP_REQUEST_STEP;
			this.parseResponseContent(s, resultList);
			// Reached only when every page parsed, so a failed query leaves step unchanged.
			this.violation.step = Violation.COMPLETE_STEP;
		} catch (Exception e) {
			ViolationException exception = null;
			// An error the plugin raised through setError takes priority, keeping its own type and
			// note.
			if (this.violation.error != null) {
				exception = this.violation.error;
				throw exception;
			}
			
			// Otherwise the phase picks the type: a sendRequest failure becomes REQUEST_ERROR and
			// a parse or paging failure becomes PARSE_RESPONSE_ERROR, both keeping the original
			// exception as cause.
			switch (errorStep) {
			case Violation.LOAD_IMAGECODE_STEP:
				exception = new ViolationException(ViolationException.ExceptionType.REQUEST_ERROR, "请求网站错误", e);
				throw exception;
			case Violation.HTTP_REQUEST_STEP:
				exception = new ViolationException(ViolationException.ExceptionType.PARSE_RESPONSE_ERROR, "解析网站错误", e);
				throw exception;
			}
		} finally {
			try {
				this.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// The plugin sorts the list after the client is closed; an empty result gives a
		// zero-length array.
		this.violation.sortResultList(resultList);
		return resultList.toArray(new TrafficViolationRecord[resultList.size()]);
	}
	
	/**
	 * Each fetched page is handled by a recursive call. For pages A, B and then none, the call on
	 * A adds A's records, finds B, fetches it and recurses. That call adds B's records and sets
	 * nextPageUrl to null, so both loops end and the list holds A's records followed by B's.
	 */
	private void parseResponseContent(String content, List<TrafficViolationRecord> resultList) throws Exception {
		do {
			TrafficViolationRecord[] array = this.violation.parseResponse(content);
			// A page that returns null adds nothing, but paging still continues.
			if (array != null) {
				for (TrafficViolationRecord each : array) {
					resultList.add(each);
				}
			}
			this.nextPageUrl = this.violation.parseNextPageUrl(content);
			if (this.nextPageUrl != null) {
				// The next page is fetched with a GET on the same client, reusing its settings.
				this.violation.myHTTPClient.sendGet(this.nextPageUrl);
				content = this.violation.myHTTPClient.getStringEntity();
				this.parseResponseContent(content, resultList);
			}
		} while (this.nextPageUrl != null);
	}
	
	public void close() {
		this.violation.closeClient();
	}
	
	/**
	 * Demonstrates the intended call order against one named plugin, printing results to standard
	 * output.
	 */
	public void readme() {
		System.out.println(ViolationFactory.getVersion());
		Bitmap bitmap = null;
		Map<String, String> params = null;
		ViolationFactory vViolation = null;
		try {
			vViolation = new ViolationFactory("com.telveren.ecar.plugins.violation.impl.Guangdong2ShenzhenViolationImpl");
			System.out.println(vViolation.getPluginVersion());
			// Polls the plugin step until httpRequest marks it complete; a failed query leaves the
			// step unchanged, so the same step is handled again.
			do {
				switch (vViolation.step()) {
				case Violation.LOAD_IMAGECODE_STEP:
					bitmap = vViolation.loadImagecode();
					System.out.println(bitmap);
					break;
				case Violation.HTTP_REQUEST_STEP:
					TrafficCarInfo trafficCarInfo = new TrafficCarInfo();
					trafficCarInfo.setTrafficCarNumber(new TrafficCarNumber("粤B165SN"));
					trafficCarInfo.setVin("7262");
					trafficCarInfo.setEngine("893456");
					
					params = new HashMap<String, String>();
					params.put("imagecode", "2345");
					params.put("username", "demo_user");
					params.put("password", "PASSWORD_PLACEHOLDER");
					
					try {
						TrafficViolationRecord[] array = vViolation.httpRequest(trafficCarInfo, params);
						System.out.println(array);
					} catch (ViolationException e) {
						ViolationException.ExceptionType errorType = e.getExceptionType();
						String message = null;
						switch (errorType) {
						case GENERAL_ERROR:
							break;
						case NODEFINE_ERROR:
							break;
						case ARGUMENT_ERROR:
							break;
						case IMAGECODE_ERROR:
							break;
						case REQUEST_ERROR:
							break;
						case PARSE_RESPONSE_ERROR:
							break;
						}
						// errorMessage is null for exceptions built with only a cause, so
						// getMessage is used instead.
						message = e.getErrorMessage() == null ? e.getMessage() : e.getErrorMessage();
						System.out.println(message);
					}
					break;
				}
			} while (vViolation.step() != Violation.COMPLETE_STEP);
		} catch (Exception e) {
			// Reflection failures while building the factory, and any other exception escaping the
			// loop, end here.
			e.printStackTrace();
		}
	}
	
}
