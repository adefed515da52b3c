/*
 * Holds the user's login choices as a Serializable bean: the account, its type, nickname, password
 * and phone number, plus flags for remembering the account and password and for automatic login.
 * The three flags start false, and the login type starts as the guest value from
 * LoginTypeConstants. Every other field starts unset. Setters store what they are given with no
 * checks.
 */
package com.telveren.ecar.common;

import java.io.Serializable;

/**
 * 登录设置实体类
 * 
 */
public class LoginSetting implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private String account;// 要记住的账号

	private int accountType;// 账号类型

	/**
	 * Boxed, so a setter can make it null even though it starts false, and unboxing a null result
	 * would throw.
	 */
	private Boolean autoLogin = false;// 自动登录状态

	private String nikeName;// 昵称

	private String password;// 要记住的密码

	/**
	 * Capitalised name, so setPhoneNo assigns it without this. because the parameter differs only
	 * in case.
	 */
	private Long PhoneNo;// 手机号

	private Boolean rememberAccount = false;// 是否记住用户名

	private Boolean rememberPassword = false;// 是否记住密码

	/**
	 * Starts as LoginTypeConstants.guestLogin. It is a boxed Integer, so compare it with equals.
	 */
	private Integer loginType = LoginTypeConstants.guestLogin;// 登录类型

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAccount() {
		return account;
	}

	public int getAccountType() {
		return accountType;
	}

	public Boolean getAutoLogin() {
		return autoLogin;
	}

	public Integer getLoginType() {
		return loginType;
	}

	public String getNikeName() {
		return nikeName;
	}

	public String getPassword() {
		return password;
	}

	public Long getPhoneNo() {
		return PhoneNo;
	}

	public Boolean getRememberAccount() {
		return rememberAccount;
	}

	public Boolean getRememberPassword() {
		return rememberPassword;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setAutoLogin(Boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public void setLoginType(Integer loginType) {
		this.loginType = loginType;
	}

	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhoneNo(Long phoneNo) {
		PhoneNo = phoneNo;
	}

	public void setRememberAccount(Boolean rememberAccount) {
		this.rememberAccount = rememberAccount;
	}

	public void setRememberPassword(Boolean rememberPassword) {
		this.rememberPassword = rememberPassword;
	}
}
