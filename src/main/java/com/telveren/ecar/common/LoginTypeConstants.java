/*
 * Defines the two login type values: member is 0 and guest is 1.
 */
package com.telveren.ecar.common;

/**
 * 登录类型常量类
 * 
 */
public final class LoginTypeConstants {

	public static final Integer memberLogin = 0;
	public static final Integer guestLogin = 1;
}
