package com.telveren.ecar.http.bean;

/**
 * The u_info of register; the same fields as the u_info of s_login (UInfo).
 */
public class CommonUserInfo extends UInfo {

	private static final long serialVersionUID = 1L;

}
