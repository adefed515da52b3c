/*
 * Carries a violation query failure with an ExceptionType, so callers can switch on the kind of
 * failure rather than parse text. The static createException methods build instances, and the
 * one-argument form supplies a default Chinese note for each type.
 */
package com.telveren.ecar.plugins.violation.base;

/**
 * 上报违章查询异常
 * 
 * 
 */
public class ViolationException extends Exception {

	/**
	 * 上报全部违章异常
	 */
	public enum ExceptionType {
		GENERAL_ERROR,//一般异常
		NODEFINE_ERROR,//没有定义车牌查询类
		ARGUMENT_ERROR,//车辆参数错误
		IMAGECODE_ERROR,//图片验证码错误
		REQUEST_ERROR,//请求网站错误
		PARSE_RESPONSE_ERROR//解析网站错误
	}

	private static final long serialVersionUID = 7095258299044054274L;
	private ExceptionType type;
	private String errorMessage;
	
	/**
	 * Uses a fixed generic message and leaves errorMessage null.
	 */
	public ViolationException(ExceptionType type) {
		super("违章请求异常");
		this.type = type;
	}

	/**
	 * Wraps a cause only; errorMessage stays null, and getMessage returns the text Throwable
	 * derives from the cause.
	 */
	public ViolationException(ExceptionType type, Exception e) {
		super(e);
		this.type = type;
	}
	
	/**
	 * The note becomes both the Throwable message and errorMessage.
	 */
	public ViolationException(ExceptionType type, String note) {
		super(note);
		this.type = type;
		this.errorMessage = note;
	}
	
	public ViolationException(ExceptionType type, String note, Exception e) {
		super(note, e);
		this.type = type;
		this.errorMessage = note;
	}

	/**
	 * Null when built without a note; readme in ViolationFactory then prints getMessage instead.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public ExceptionType getExceptionType() {
		return type;
	}
	
	//以下为静态方法
	public static ViolationException createException(ExceptionType type) {
		String note = null;
		switch (type) {
		case GENERAL_ERROR:
			note = "一般错误";
			break;
		case NODEFINE_ERROR:
			note = "没有定义车牌查询类";
			break;
		case ARGUMENT_ERROR:
			note = "车辆参数错误";
			break;
		case IMAGECODE_ERROR:
			note = "图片验证码错误";
			break;
		case REQUEST_ERROR:
			note = "请求网站错误";
			break;
		case PARSE_RESPONSE_ERROR:
			note = "解析网站错误";
			break;
		}
		return new ViolationException(type, note);
	}
	
	public static ViolationException createException(ExceptionType type, String note) {
		return new ViolationException(type, note);
	}
	
	public static ViolationException createException(ExceptionType type, Exception e) {
		return new ViolationException(type, e);
	}
	
	public static ViolationException createException(ExceptionType type, String note, Exception e) {
		return new ViolationException(type, note, e);
	}
}
