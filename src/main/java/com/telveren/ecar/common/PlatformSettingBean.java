package com.telveren.ecar.common;

import java.io.Serializable;

/**
 * 一些设置信息类
 */
public class PlatformSettingBean implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 2550567464427829920L;

	/**
	 * 是否接受消息
	 */
	private boolean acceptMessageStatus = true;
	/**
	 * 自动启动信息
	 */
	private boolean autoLaunchStatus;
	/**
	 * 自动登录信息
	 */
	private boolean autoLoginStatus;
	/**
	 * 是否消息提醒
	 */
	private boolean messageRemindStatus = true;
	/**
	 * 是否记住账号
	 */
	private boolean remeberAccountStatus;
	/**
	 * 是否记住密码
	 */
	private boolean rememberPasswordStatus;

	/**
	 * @return the acceptMessageStatus
	 */
	public boolean isAcceptMessageStatus() {
		// acceptMessageStatus and messageRemindStatus start true and the other four start false.
		// Initializers run only for new objects. A restored instance keeps its stored values, and
		// a field added later reads as false even if its initializer says true.
		return acceptMessageStatus;
	}

	/**
	 * @return the autoLaunchStatus
	 */
	public boolean isAutoLaunchStatus() {
		return autoLaunchStatus;
	}

	/**
	 * @return the autoLoginStatus
	 */
	public boolean isAutoLoginStatus() {
		// This is separate from LoginSetting.autoLogin. Nothing here keeps the two in step.
		return autoLoginStatus;
	}

	/**
	 * @return the messageRemindStatus
	 */
	public boolean isMessageRemindStatus() {
		return messageRemindStatus;
	}

	/**
	 * @return the remeberAccountStatus
	 */
	public boolean isRemeberAccountStatus() {
		// The accessors keep the field's "remeber" spelling. Bean-style lookups must use it
		// exactly.
		return remeberAccountStatus;
	}

	/**
	 * @return the rememberPasswordStatus
	 */
	public boolean isRememberPasswordStatus() {
		// This is separate from LoginSetting.rememberPassword.
		return rememberPasswordStatus;
	}

	/**
	 * @param acceptMessageStatus
	 *            the acceptMessageStatus to set
	 */
	public void setAcceptMessageStatus(boolean acceptMessageStatus) {
		this.acceptMessageStatus = acceptMessageStatus;
	}

	/**
	 * @param autoLaunchStatus
	 *            the autoLaunchStatus to set
	 */
	public void setAutoLaunchStatus(boolean autoLaunchStatus) {
		this.autoLaunchStatus = autoLaunchStatus;
	}

	/**
	 * @param autoLoginStatus
	 *            the autoLoginStatus to set
	 */
	public void setAutoLoginStatus(boolean autoLoginStatus) {
		this.autoLoginStatus = autoLoginStatus;
	}

	/**
	 * @param messageRemindStatus
	 *            the messageRemindStatus to set
	 */
	public void setMessageRemindStatus(boolean messageRemindStatus) {
		this.messageRemindStatus = messageRemindStatus;
	}

	/**
	 * @param remeberAccountStatus
	 *            the remeberAccountStatus to set
	 */
	public void setRemeberAccountStatus(boolean remeberAccountStatus) {
		this.remeberAccountStatus = remeberAccountStatus;
	}

	/**
	 * @param rememberPasswordStatus
	 *            the rememberPasswordStatus to set
	 */
	public void setRememberPasswordStatus(boolean rememberPasswordStatus) {
		this.rememberPasswordStatus = rememberPasswordStatus;
	}

}
